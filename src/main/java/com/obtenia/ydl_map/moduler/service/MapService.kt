/*
 * Exposes map features under the router path /map/MapService by implementing IMapService. It
 * forwards each call unchanged, nulls included, to the LocationHelper singleton.
 */
package com.obtenia.ydl_map.moduler.service

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.map.api.IMapService
import location.LocationHelper

@Route(path = "/map/MapService")
class MapService : IMapService {


    /**
     * The router's init hook does nothing here; LocationHelper setup happens only through
     * initMapService.
     */
    override fun init(context: Context?) {

    }

    override fun initMapService(application: Application, tdtMapKey: String) {
        LocationHelper.getInstance().initMapService(application,tdtMapKey)
    }

    override fun openMapRoute(
        activity: FragmentActivity,
        destDesc: String?,
        coordType: String?,
        startLat: Double?,
        startLon: Double?,
        endLat: Double?,
        endLon: Double?
    ) {
        LocationHelper.getInstance().openMapRoute(activity,destDesc,coordType,startLat,startLon,endLat,endLon)
    }

    override fun requestGPSLocation(
        activity: Activity,
        checkPermission: Boolean?,
        coordType: String?,
        event: (Boolean?, Double?, Double?, String?) -> Unit
    ) {
        LocationHelper.getInstance().requestGPSLocation(activity,checkPermission,coordType,event)
    }
}
