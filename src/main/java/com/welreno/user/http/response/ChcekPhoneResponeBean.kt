/*
 * Holds the three integer flags that the phone status check returns.
 */
package com.welreno.user.http.response

data class ChcekPhoneResponeBean(
        val hasPwd: Int,
        val isDoctor: Int,
        val isRegistered: Int
)
