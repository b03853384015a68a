/*
 * Dialog anchored to the bottom of the screen that offers three external map apps for a route
 * between the coordinates it is built with. On creation, each app's label depends on whether its
 * package is installed, and the Tencent entry is hidden when there is no start point. Clicking an
 * installed app builds that app's deep-link URI, maps curRouteOverlay to the app's own route mode,
 * and starts an intent bound to that package. Clicking a missing app opens its store page instead.
 */
package com.obtenia.ydl_map.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.obtenia.ydl_map.activity.RouteType
import com.obtenia.ydl_map.databinding.MapDialogSelectNaviAppBinding
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import java.net.URISyntaxException
import com.welreno.ydlcommon.utils.ViewUtils
import location.CoordinateUtils

/**
 * 描述：选择地图App对话框
 */
class SelectNaviAppDialog(
    var curRouteOverlay: RouteType = RouteType.DRIVE,
    private val startLat: Double = 0.0,
    private val startLon: Double = 0.0,
    private val endLat: Double = 0.0,
    private val endLon: Double = 0.0
) : BaseDialogFragmentWithViewBinding<MapDialogSelectNaviAppBinding>(){

    /**
     * Inflates from the fragment's context with no parent, so the supplied inflater and container
     * are not used.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): MapDialogSelectNaviAppBinding {
        return MapDialogSelectNaviAppBinding.inflate(LayoutInflater.from(context))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has no coordinates from its creator, so it closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // An app that is not installed keeps its entry but gets a suffixed label; the click
        // handlers below send such entries to the store.
        if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            binding.tvBaiduMap.text = "百度地图"
        }else {
            binding.tvBaiduMap.text = "百度地图（安装）"
        }
        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            binding.tvGaodeMap.text = "高德地图"
        }else{
            binding.tvGaodeMap.text = "高德地图（安装）"
        }
        if (AppUtils.isAppInstalled("com.tencent.map")) {
            binding.tvTencentMap.text = "腾讯地图"
        }else{
            binding.tvTencentMap.text = "腾讯地图（安装）"
        }
        //没有起点坐标时隐藏腾讯地图
        if (this.startLat == 0.0 && startLon == 0.0) {
            // Only the exact pair 0.0,0.0, which is also the constructor default, counts as
            // missing; Baidu still sends those values, and Gaode sends no start at all.
            ViewUtils.hide(binding.tvTencentMap)
        }
        binding.tvBaiduMap.setOnClickListener {
            if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
                try {
                    var type = "driving"
                    // Maps the route type to Baidu's mode value; every branch overwrites the
                    // initial "driving".
                    when(curRouteOverlay){
                        RouteType.DRIVE -> type = "driving"
                        RouteType.RIDE -> type = "riding"
                        RouteType.WALK -> type = "walking"
                    }
                    // Coordinates are sent unconverted, with coord_type=bd09ll naming their
                    // system, and both name parts are left empty, e.g.
                    // origin=name:|latlng:30.5,114.3.
                    val uri: Uri = Uri.parse("baidumap://map/direction?" +
                            "origin=" + "name:|latlng:"+ this.startLat +"," + this.startLon +
                            "&destination=" + "name:|latlng:"+ this.endLat + "," + this.endLon +
                            "&coord_type=bd09ll&mode=$type&src=andr.sampleapp.sampleapp")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // setPackage lets the intent resolve only to this app, not to another handler
                    // of the same scheme.
                    intent.setPackage("com.baidu.BaiduMap")
                    this.requireActivity().startActivity(intent) //启动调用
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure to start the app ends here with a short toast.
                    ToastUtils.showShort("请升级百度地图app后重试")
                }
            } else {
                try {
                    // Store fallback; if nothing handles the market scheme, the empty catch leaves
                    // the click with no effect.
                    val uri = Uri.parse("market://details?id=com.baidu.BaiduMap")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    this.requireActivity().startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }

        //高德地图导航
        binding.tvGaodeMap.setOnClickListener {
            if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                // Only the destination is converted and sent; convert takes longitude first, and
                // its result is read as index 0 for dlon and index 1 for dlat.
                val gcoord = CoordinateUtils.convert(endLon, endLat)
                try {
                    //驾车导航 0
                    var type = 0
                    // Gaode's t parameter is DRIVE 0, WALK 2, RIDE 3, so a walking route ends with
                    // &dev=0&t=2.
                    when(curRouteOverlay){
                        RouteType.DRIVE -> type = 0
                        RouteType.RIDE -> type = 3
                        RouteType.WALK -> type = 2
                    }
                    val uri: Uri = Uri.parse( // 将功能Scheme以URL的方式传入App
                        "amapuri://route/plan/?sourceApplication=sampleapp&dlat=" + gcoord[1] +
                                "&dlon=" + gcoord[0] + "&dev=0&t=" + type)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage("com.autonavi.minimap")
                    this.requireActivity().startActivity(intent) //启动调用
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                    ToastUtils.showShort("请升级高德地图app后重试")
                }
            } else {
                try {
                    val uri = Uri.parse("market://details?id=com.autonavi.minimap")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    this.requireActivity().startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
        //腾讯地图导航
        binding.tvTencentMap.setOnClickListener {
            if (AppUtils.isAppInstalled("com.tencent.map")) {
                // Both ends are converted the same way, and the URI writes each one as index 1,
                // index 0 (latitude, longitude).
                val fromcoord = CoordinateUtils.convert(startLon, startLat)
                val tocoord = CoordinateUtils.convert(endLon, endLat)
                try {
                    var type = "drive"
                    when(curRouteOverlay){
                        RouteType.DRIVE -> type = "drive"
                        // RIDE has no value of its own here and is sent as drive.
                        RouteType.RIDE -> type = "drive"
                        RouteType.WALK -> type = "walk"
                    }

                    // to is left empty; only tocoord carries the destination.
                    val uri = Uri.parse(
                        "qqmap://map/routeplan?type=" + type +
                                "&fromcoord=" + fromcoord[1] + "," + fromcoord[0] +
                                "&to=&tocoord=" + tocoord[1] + "," + tocoord[0] +
                                "&referer=sampleapp"
                    )
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage("com.tencent.map")
                    this.requireActivity().startActivity(intent) //启动调用
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                    ToastUtils.showShort("请升级腾讯地图app后重试")
                }
            } else {
                try {
                    val uri = Uri.parse("market://details?id=com.tencent.map")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    this.requireActivity().startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
        // Dismissing with state loss allowed keeps the button working after the activity has saved
        // its state.
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
