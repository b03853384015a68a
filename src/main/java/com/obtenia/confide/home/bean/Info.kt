/*
 * Groups doctor, listener and user ids with purchase links and service types.
 */
package com.obtenia.confide.home.bean

data class Info(
    val buyUrl: String,
    val doctorId: Long,
    val listenerUid: Long,
    val schemaUrl: String,
    val serviceType: Int,
    val serviceTypes: List<Int>,
    val uid: Long
)
