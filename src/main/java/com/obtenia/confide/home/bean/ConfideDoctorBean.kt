/*
 * Data class wrapping one mutable Base value, with data-class equality and copy.
 */
package com.obtenia.confide.home.bean

data class ConfideDoctorBean(
    var base: Base
)
