/*
 * Mutable holder for a doctor's profile fields, where every property is non-null and has no
 * default.
 */
package com.obtenia.confide.home.bean

data class Base(
    var city: String,
    var coverPicture: String,
    var description: String,
    var district: String,
    var doctorId: Int,
    var doctorName: String,
    var famousRemark: String,
    var head: String,
    var listenId: Int,
    var province: String,
    var titles: List<String>,
    var uid: Int
)
