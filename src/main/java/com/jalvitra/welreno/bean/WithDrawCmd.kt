package com.jalvitra.welreno.bean

import com.welreno.ydlcommon.http.BaseCommand

/**
 * A withdrawal: to which account, how much, and the SMS code that confirms it.
 */
data class WithDrawCmd(val account_id: String?, val money: String, val code: String) : BaseCommand()
