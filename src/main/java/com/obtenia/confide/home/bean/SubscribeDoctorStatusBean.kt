/*
 * Pairs an integer type code with a doctor id that is stored as a String.
 */
package com.obtenia.confide.home.bean

import androidx.annotation.Keep

@Keep
data class SubscribeDoctorStatusBean(
    val type: Int,
    val doctorId: String
)
