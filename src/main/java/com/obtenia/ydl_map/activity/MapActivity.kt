/*
 * Shows a route to a destination given in the start intent. A missing own location falls back to
 * LocationHelper's last fix. A domestic location provider takes the native map path; otherwise an
 * H5 map page fills a fragment container and the toolbar is hidden. The navigate button opens a
 * dialog of navigation apps. Helpers turn distances into zoom levels and turn lengths and seconds
 * into summary strings.
 */
package com.obtenia.ydl_map.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Fragment
import com.obtenia.ydl_map.R
import com.obtenia.ydl_map.bean.BaiDuLocation
import com.obtenia.ydl_map.databinding.MapActivityMapBinding
import com.obtenia.ydl_map.fragment.SelectNaviAppDialog
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding

import config.UrlConfig

import dialog.CommonDialog

import io.reactivex.disposables.Disposable

import location.LocationHelper

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import com.obtenia.ydlcommon.utils.StatusBarUtils

/**
 * 百度地图展示界面
 *
 */
class MapActivity : BaseActivityWithViewBinding<MapActivityMapBinding>() {
    companion object {
        private const val DEST_DESC = "DEST_DESC"
        private const val MY_LOCATION = "MY_LOCATION"
        private const val DEST_LOCATION = "DEST_LOCATION"


        /**
         * myLocation may be null, and initViewAndData then substitutes the last known location.
         * The locations travel as Parcelable extras.
         */
        fun start(
            context: Context,
            destDesc: String? = "",
            myLocation: BaiDuLocation?,
            destLocation: BaiDuLocation
        ) {
            val intent = Intent(context, MapActivity::class.java)
            intent.putExtra(getDestDescKey(), destDesc)
            intent.putExtra(getMyLocationKey(), myLocation)
            intent.putExtra(getDestLocationKey(), destLocation)
            context.startActivity(intent)
        }

        fun getDestDescKey(): String {
            return DEST_DESC
        }

        fun getDestLocationKey(): String {
            return DEST_LOCATION
        }

        fun getMyLocationKey(): String {
            return MY_LOCATION
        }
    }

    private val SELECT_NAVI_MAP = "SELECT_NAVI_MAP"
    private var selectNaviAppDialog: SelectNaviAppDialog? = null
    private var destDesc = ""
    private var myLocation: BaiDuLocation? = null
    private var destLocation: BaiDuLocation? = null
    /**
     * Starts as DRIVE and is copied into the navigation dialog each time the dialog is shown.
     */
    private var curRouteOverlay = RouteType.DRIVE

    private var newH5Fragment: NewH5Fragment? = null

    override fun initViewAndData(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_2A2833))
        // A missing description becomes an empty string, so the destination text never receives
        // null.
        destDesc = intent.getStringExtra(DEST_DESC) ?: ""
        myLocation = intent.getParcelableExtra<BaiDuLocation>(MY_LOCATION)
        destLocation = intent.getParcelableExtra<BaiDuLocation>(DEST_LOCATION)

        if (myLocation == null) {
            myLocation = LocationHelper.instance.getLastLocation()
        }
        binding.tvDestination.text = destDesc

        binding.ibBack.setOnClickListener {
            finish()
        }

        binding.btnNavi.setOnClickListener {
            // The dialog is built only once, when both locations are known. Later taps reuse it
            // with its first coordinates. If either location is null, nothing is shown.
            if (null == selectNaviAppDialog && myLocation != null && destLocation != null) {
                selectNaviAppDialog = SelectNaviAppDialog(
                    curRouteOverlay,
                    myLocation!!.latitude,
                    myLocation!!.longitude,
                    destLocation!!.latitude,
                    destLocation!!.longitude
                )
            }
            selectNaviAppDialog?.apply {
                // Skipping while the dialog is resumed prevents showing it again while it is on
                // screen.
                if (!this.isResumed) {
                    this.curRouteOverlay = this@MapActivity.curRouteOverlay
                    this.showNow(supportFragmentManager, SELECT_NAVI_MAP)
                }
            }
        }

        //如果非国内，隐藏百度地图，显示H5
        if (LocationHelper.instance.getProvider().isDomestic()) {
            doMapLogic(savedInstanceState)
        } else {
            doH5MapLogic()
        }
    }

    private fun doH5MapLogic() {
        binding.h5FragmentContainer.visibility = View.VISIBLE
        binding.toolbar.visibility = View.GONE

        // The fragment is created once, and destLocation must be non-null here. Longitude comes
        // first: longitude 116.4 and latitude 39.9 with the name Park give
        // map?position=116.4,39.9&name=Park after the base URL.
        if (null == newH5Fragment) {
            val url = UrlConfig.AppConfigHolder.getBaseUrl() + "newConsult/shop/map?position=" +
                    "${destLocation!!.longitude},${destLocation!!.latitude}&name=$destDesc"
            val h5Params = H5Params(url, true, true)
            newH5Fragment = NewH5Fragment.getInstance(h5Params)
        }
        supportFragmentManager.beginTransaction().replace(R.id.h5_fragment_container, newH5Fragment!!)
            .commitAllowingStateLoss()

    }

    private var okHttpClient: OkHttpClient? = null
    private var gsonTdtRetrofit: Retrofit? = null
    private var xmlTdtRetrofit: Retrofit? = null

    private fun getAddressInfo(latitude: Double, longitude: Double) {
    }

    /**
     * Scales the distance by 250 and returns the level of the first threshold it fits under, so
     * larger distances give smaller levels. For example, 0.5 scales to 125, which fits under 200
     * and gives 15; 0.05 scales to 12.5 and gives 19. Anything above 4000 scales past 1,000,000
     * and gives 2.
     */
    private fun getFriendlyMapScale(distance: Double): Int {
        val scaledDistance = distance * 250
        when {
            scaledDistance <= 20 -> {
                return 19
            }
            scaledDistance <= 40 -> {
                return 18
            }
            scaledDistance <= 60 -> {
                return 17
            }
            scaledDistance <= 100 -> {
                return 16
            }
            scaledDistance <= 200 -> {
                return 15
            }
            scaledDistance <= 400 -> {
                return 14
            }
            scaledDistance <= 1000 -> {
                return 13
            }
            scaledDistance <= 2000 -> {
                return 12
            }
            scaledDistance <= 4000 -> {
                return 11
            }
            scaledDistance <= 10000 -> {
                return 10
            }
            scaledDistance <= 20000 -> {
                return 9
            }
            scaledDistance <= 40000 -> {
                return 8
            }
            scaledDistance <= 60000 -> {
                return 7
            }
            scaledDistance <= 100000 -> {
                return 6
            }
            scaledDistance <= 200000 -> {
                return 5
            }
            scaledDistance <= 400000 -> {
                return 4
            }
            scaledDistance <= 1000000 -> {
                return 3
            }
            else -> {
                return 2
            }
        }
    }

    override fun getViewBinding(): MapActivityMapBinding {
        return MapActivityMapBinding.inflate(LayoutInflater.from(this))
    }

    private var getAddressInfoDisposable: Disposable? = null
    private var getDriveRouteInfoDisposable: Disposable? = null

    private fun doMapLogic(savedInstanceState: Bundle?) {
    }

    /**
     *提示海外定位没法定位
     */
    private fun showOutChinaDialog() {
        // With cancel disabled and the negative button hidden, the positive button, which finishes
        // the activity, is the only action offered.
        val alertDialog = CommonDialog(this)
        alertDialog.setCancelable(false)
            .setTitle("提醒")
            .setMessage("当前暂不支持海外定位相关功能")
            .setNegativeButtonVisibility(View.GONE)
            .setPositiveButton("知道了") {
                finish()
            }.show()
    }

    private fun showDriveRoute(
        fromLatitude: Double,
        fromLongitude: Double,
        toLatitude: Double,
        toLongitude: Double
    ) {
    }

    @SuppressLint("MissingPermission")
    private fun getUserLocation() {
    }

    /**
     * 友好的距离显示
     */
    private fun getFriendlyDistance(length: Double): String {
        // Lengths under 1 are multiplied by 1000 and truncated to whole metres, so 0.4567 gives
        // 456米. Lengths of 1 or more print the raw Double in kilometres, so 2.5 gives 2.5公里.
        if (length < 1) {
            return "全程约" + (length * 1000).toInt() + "米，预计"
        }
        return "全程约" + length + "公里，预计"
    }

    /**
     * 友好化时间显示
     */
    private fun getFriendlyTime(second: Int): String {
        // Up to 60 seconds, including zero or negative, shows "1分钟". Longer times are converted to
        // milliseconds for ConvertUtils.millis2FitTimeSpan.
        if (second <= 60) {
            return "1分钟"
        }
        // Seconds are widened to Long before the multiplication by 1000, so large values do not
        // overflow Int; a precision of 3 keeps at most three time units.
        return ConvertUtils.millis2FitTimeSpan(second * 1000L, 3)
    }

}
