/*
 * Wraps a nullable list of body items with type, divider and extras values.
 */
package com.obtenia.confide.home.bean

data class SmartRankListenerResponse(
    val type: Int,
    val diviLine: Int,
    val extras: String, //扩展字段
    val body: List<ConfideHomeNewBodyBean>?
)
