package com.jalvitra.welreno.bean

import com.welreno.ydlcommon.http.BaseCommand

/**
 * The withdrawal account to make the default one, or to delete.
 */
data class DefaultAccountCmd(val id: String?) : BaseCommand()
