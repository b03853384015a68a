package com.welreno.tests.detail.model

import com.welreno.ydlcommon.http.BaseCommand

/**
 * Asks for one test; the id is sent as a string.
 */
data class FetchTestDetailCommand(@JvmField val id: String) : BaseCommand()
