/*
 * Read-only pair; listenOrderNum defaults to 0 when only listenOrder is passed.
 */
package com.obtenia.confide.home.bean

data class ConfideOrderBean(
    //是否是围观下单：true:是
    val listenOrder: Boolean,
    val listenOrderNum: Int = 0//围观可以下单的次数
)
