package com.obtenia.map.api

import android.app.Activity
import android.app.Application

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 描述： 地图服务
 */
interface IMapService : IProvider {
    /**
     * 地图sdk初始化操作
     */
    fun initMapService(application: Application,key:String)

    /**
     * 请求GPS地址
     */
    fun requestGPSLocation(activity: Activity, checkPermission: Boolean? =false,coordType: String? = "BD09LL", event: (Boolean?, Double?, Double?, String?) -> Unit)


    /**
     * 查看地图路线
     */
    fun openMapRoute(activity: FragmentActivity, destDesc: String? = "", coordType: String? = "BD09LL", startLat: Double?, startLon: Double?, endLat: Double?, endLon: Double?)

}
