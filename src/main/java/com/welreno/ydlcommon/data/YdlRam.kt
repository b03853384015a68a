package com.welreno.ydlcommon.data

import com.welreno.ydlcommon.GlobalInfo

/**
 * What the common module keeps in memory.
 */
interface YdlRam {
    var globalInfo: GlobalInfo?
}
