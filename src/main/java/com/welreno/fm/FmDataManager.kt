/*
 * Gives callers the one shared FMHttpImpl, typed as the FMHttp interface.
 */
package com.welreno.fm

import com.welreno.fm.http.FMHttp
import com.welreno.fm.http.FMHttpImpl

object FmDataManager {
    fun getHttp(): FMHttp {
        return FMHttpImpl.instance
    }
}
