package com.jalvitra.welreno.home

import com.welreno.ydlcommon.http.BaseCommand

/**
 * Asks for the old home page's data.
 */
class HomePageParam : BaseCommand()
