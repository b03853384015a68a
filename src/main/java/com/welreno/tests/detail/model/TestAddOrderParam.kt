package com.welreno.tests.detail.model

import com.welreno.ydlcommon.http.BaseCommand

/**
 * Orders a test for the signed-in user.
 */
data class TestAddOrderParam(@JvmField val test_id: String) : BaseCommand()
