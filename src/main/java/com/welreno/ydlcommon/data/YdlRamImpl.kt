/*
 * The single in-memory YdlRam; globalInfo is volatile so each thread reads the latest value.
 */
package com.welreno.ydlcommon.data

import com.welreno.ydlcommon.GlobalInfo

class YdlRamImpl private constructor() : YdlRam {

    @Volatile
    override var globalInfo: GlobalInfo? = null

    companion object {
        val instance = YdlRamImpl()
    }
}
