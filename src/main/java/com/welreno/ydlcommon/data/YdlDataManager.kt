/*
 * Gives one access point to the common module's data layers, returning the shared RAM,
 * local-storage and HTTP singleton instances on each call.
 */
package com.welreno.ydlcommon.data

import com.welreno.ydlcommon.base.BaseDataManager
import com.welreno.ydlcommon.http.YdlCommonHttp
import com.welreno.ydlcommon.http.YdlCommonHttpImpl

object YdlDataManager: BaseDataManager<YdlRam, YdlLocal, YdlCommonHttp> {
    override fun getRam(): YdlRam {
        return YdlRamImpl.instance
    }

    override fun getLocal(): YdlLocal {
        return YdlLocalImpl.instance
    }

    override fun getHttp(): YdlCommonHttp {
        return YdlCommonHttpImpl.instance
    }

}
