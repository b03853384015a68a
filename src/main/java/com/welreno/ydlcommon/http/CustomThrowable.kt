package com.welreno.ydlcommon.http

/**
 * An error with a message meant for the user (a failed reply's msg, a cancelled sign-in).
 */
class CustomThrowable @JvmOverloads constructor(message: String?, val code: Int = -1) : Throwable(message)
