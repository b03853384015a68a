/*
 * Wraps the single integer result of a password check response.
 */
package com.welreno.user.http.response

data class CheckPassword(
        val result: Int
)
