/*
 * Carries the id of a test result as the request command for getMaps.
 */
package com.welreno.tests.result

import com.welreno.ydlcommon.http.BaseCommand

data class FetchTestResultCommand(@JvmField val id: String) : BaseCommand()
