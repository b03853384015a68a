package com.jalvitra.welreno.bean

import com.welreno.ydlcommon.http.BaseCommand

/**
 * A withdrawal account to add (withdraw-account/add): type 1 Alipay, 3 bank card (with the bank's
 * name).
 */
data class AddAccountCmd(val cash_name: String, val type: String, val account: String, val bank_name: String = "") : BaseCommand()
