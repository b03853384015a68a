package com.jalvitra.welreno.home.event

import com.jalvitra.welreno.home.AskCategory

/**
 * Clicks of the home page.
 */
interface IHomePageEvent {
    fun categoryClick(data: AskCategory)
}
