/*
 * Shared access point with the same single-instance holder as HomeMuseRepository, but loadMuseData
 * calls MusePagerApi from the muse module instead of HomePagerApi; ApiFactory creates that client
 * on the first call and pagerApi caches it.
 */
package com.welreno.home.http

import com.obtenia.ydlnet.ApiFactory
import com.welreno.muse.http.MusePagerApi

class MuseRepository {

    companion object MuseRepositoryCompanion {
        private object MuseRepositoryHolder {
            private val instance = MuseRepository()

            fun getInstance(): MuseRepository{
                return instance
            }
        }
        fun getInstance(): MuseRepository{
            return MuseRepositoryHolder.getInstance()
        }
    }

    private var pagerApi: MusePagerApi? = null

    private fun getMusePagerApi(): MusePagerApi {
        if (pagerApi == null) {
            pagerApi = ApiFactory.create(MusePagerApi::class.java)
        }
        return pagerApi!!
    }

    fun loadMuseData() = getMusePagerApi().getMuseData()

}
