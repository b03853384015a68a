/*
 * Immutable pairing of a non-null id with a ConfideHomeNewBodyBean doctor record.
 */
package com.obtenia.confide.home.bean

data class ConfideRandomDoctorBean(
    val id: String,
    val doctor: ConfideHomeNewBodyBean
)
