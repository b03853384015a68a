/*
 * Immutable request parameters pairing a fund value with a page string.
 */
package com.jalvitra.welreno.mine

data class FundListParam(val fund: Int, val page: String)
