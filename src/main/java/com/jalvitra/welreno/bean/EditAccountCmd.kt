package com.jalvitra.welreno.bean

import com.welreno.ydlcommon.http.BaseCommand

/**
 * New holder name and account number of a withdrawal account; type 1 is Alipay.
 */
data class EditAccountCmd(val id: String?, val cash_name: String, val type: String, val account: String) : BaseCommand()
