package com.jalvitra.welreno.mine

import com.welreno.ydlcommon.http.BaseCommand

/**
 * The update check (site/cmd); type 2 is Android.
 */
data class APPWillUpParam(val type: Int) : BaseCommand()
