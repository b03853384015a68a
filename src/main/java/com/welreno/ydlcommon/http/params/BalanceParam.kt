/*
 * A balance request: its only field, type, goes out as the form field type.
 */
package com.welreno.ydlcommon.http.params

data class BalanceParam(val type: Int)
