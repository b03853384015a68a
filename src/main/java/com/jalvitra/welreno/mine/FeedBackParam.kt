package com.jalvitra.welreno.mine

import com.welreno.ydlcommon.http.BaseCommand

/**
 * The text of a feedback and the phone to answer it on; pictures travel beside it.
 */
data class FeedBackParam(val content: String, val phone: String?) : BaseCommand()
