/*
 * Pairs each filter selection mode with its lowercase string form.
 */
package com.welreno.consultant.constants

enum class ExpertFilterSelectMode(val value: String) {
    SINGLE_MODE("single"),
    MULTIPLE_MODE("multiple")
}
