/*
 * Holds one barrage entry, where only doctorId has a default, the string "0".
 */
package com.obtenia.confide.home.bean

data class ConfideBarragesBean(
        var doctorUid: String,
        val doctorId: String = "0",
        var head: String,
        var content: String,
        var url: String
)
