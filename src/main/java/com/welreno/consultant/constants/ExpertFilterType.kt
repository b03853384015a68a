/*
 * Maps each expert filter category to its snake_case string value.
 */
package com.welreno.consultant.constants

enum class ExpertFilterType(val value: String) {
    DOCTOR_TAGS("doctor_tags"),
    DOCTOR_FILTERS("doctor_filters"),
    DOCTOR_SORTS("doctor_sorts"),
    DOCTOR_TIPS("doctor_tips")
}
