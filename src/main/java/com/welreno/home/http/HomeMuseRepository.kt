/*
 * Shared access point for the meditation list request: getInstance hands out one
 * HomeMuseRepository kept in a private holder object, and loadMuseData goes through a HomePagerApi
 * client that ApiFactory builds on the first call and that is reused afterwards.
 */
package com.welreno.home.http

import com.obtenia.ydlnet.ApiFactory

class HomeMuseRepository {

    companion object HomeMuseRepositoryCompanion {
        private object HomeMuseRepositoryHolder {
            private val instance = HomeMuseRepository()

            fun getInstance(): HomeMuseRepository{
                return instance
            }
        }
        fun getInstance(): HomeMuseRepository{
            return HomeMuseRepositoryHolder.getInstance()
        }
    }

    private var pagerApi: HomePagerApi? = null

    private fun getHomePagerApi(): HomePagerApi {
        if (pagerApi == null) {
            pagerApi = ApiFactory.create(HomePagerApi::class.java)
        }
        return pagerApi!!
    }

    fun loadMuseData() = getHomePagerApi().getMuseData()

}
