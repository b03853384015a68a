/*
 * Immutable extra fields; all four are non-null, with couponSubMoney kept as text.
 */
package com.obtenia.confide.home.bean

data class ExtBean (
    val serviceNum: String,
    val specialTags: List<String>,
    val listenButtonText: String,
    val couponSubMoney: String
)
