/*
 * Wraps a single string parameter, which seeds the doctor-search request chain.
 */
package com.welreno.consultant.http

data class ExpertSearchParam(
        val param: String
) {

}
