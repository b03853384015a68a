package com.welreno.tests.search

import com.welreno.ydlcommon.http.BaseCommand

/**
 * One page of a test search: the keyword, the page (from 1) and the tab's type (0 all, 1 paid,
 * 2 free).
 */
data class TestSearchCommand(@JvmField val keyword: String, @JvmField val page: String, @JvmField val type: String) : BaseCommand()
