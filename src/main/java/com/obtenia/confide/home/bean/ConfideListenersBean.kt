/*
 * All fields have defaults, so it builds with no arguments; only confideSex is non-null,
 * defaulting to 1.
 */
package com.obtenia.confide.home.bean

data class ConfideListenersBean(
    var doctorId: String? = null,
    var uid:Int? = null,
    var confideVoice: String? = null,
    var confideContent: String? = null,
    var confideSex: Int = 1,
    var confideLine: Int? = null,
    var confidedId: String? = null,
    var confidedName: String? = null,
    var confidedIcon: String? = null,
)
