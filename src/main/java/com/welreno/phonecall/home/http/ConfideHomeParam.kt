/*
 * Carries the numeric type that the home request passes as 0.
 */
package com.welreno.phonecall.home.http

data class ConfideHomeParam(val type: Int)
