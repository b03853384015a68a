/*
 * A lazily created singleton that reads the system's last known position, converts it and keeps it
 * as lastLocation; getLocation, getCityInfo and Provider.isDomestic read that value.
 * requestGPSLocation does not start fresh positioning. It only asks LocationManager for the last
 * fix from GPS and then from the network. The stored position is always BD09, whatever coordinate
 * type the caller asked for, and openMapRoute turns its points into BD09 before opening
 * MapActivity.
 */
package location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.obtenia.ydl_map.activity.MapActivity
import com.obtenia.ydl_map.bean.BaiDuLocation

/**
 * 定位与地图入口：从系统定位取得当前位置（记为最近一次定位），打开地图路线页
 */
class LocationHelper private constructor() {

    private var application: Application? = null
    /**
     * Set only through initMapService, together with the application.
     */
    var mapKey: String? = null
        private set
    /**
     * Always BD09; it is set only by a successful requestGPSLocation and is null until then.
     */
    private var lastLocation: BaiDuLocation? = null

    /** 定位所在区域：没有定位或在国内时为国内 */
    inner class Provider {
        fun isDomestic(): Boolean {
            // With no fix yet, the user counts as domestic.
            val loc = lastLocation ?: return true
            return CoordinateUtils.inChina(loc.longitude, loc.latitude)
        }
    }

    fun initMapService(application: Application, key: String) {
        this.application = application
        mapKey = key
    }

    fun getProvider() = Provider()

    fun getLastLocation(): BaiDuLocation? = lastLocation

    /**
     * 请求一次定位；需要检查权限而未授权、或系统没有位置时回调失败。系统位置为 WGS84，先转为 GCJ02，坐标系为 GCJ02 时返回它，否则再转为百度坐标返回
     */
    @SuppressLint("MissingPermission")
    fun requestGPSLocation(
        activity: Activity,
        checkPermission: Boolean?,
        coordType: String?,
        event: (Boolean?, Double?, Double?, String?) -> Unit
    ) {
        // Either the fine or the coarse permission is enough.
        val granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity,
            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // Only checkPermission == true fails early here. With null or false the request goes on,
        // but without permission no location is read, so the callback still fails below.
        if (checkPermission == true && !granted) {
            event(false, null, null, null)
            return
        }
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS first, with the network provider as fallback; both return cached fixes, which can be
        // null.
        val location = if (granted) {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } else null
        if (location == null) {
            event(false, null, null, null)
            return
        }
        // A WGS84 fix is shifted to GCJ02, then GCJ02 to BD09; each array is [lon, lat], so index
        // 1 is the latitude.
        val gcj = CoordinateUtils.fromWgs84(location.longitude, location.latitude)
        val bd = CoordinateUtils.toBd09(gcj[0], gcj[1])
        // Stored as BD09 even when the caller asked for GCJ02.
        lastLocation = BaiDuLocation(bd[1], bd[0])
        // Only the exact string "GCJ02" returns GCJ02, and any other value, null included, returns
        // BD09. The callback receives (success, latitude, longitude, null).
        if (coordType == "GCJ02") {
            event(true, gcj[1], gcj[0], null)
        } else {
            event(true, bd[1], bd[0], null)
        }
    }

    /**
     * Always asks for BD09 coordinates.
     */
    fun startLocation(activity: Activity, checkPermission: Boolean, event: (Boolean?, Double?, Double?, String?) -> Unit) =
        requestGPSLocation(activity, checkPermission, "BD09LL", event)

    /**
     * 打开地图路线页；坐标不是百度坐标时先转换
     */
    fun openMapRoute(
        activity: FragmentActivity,
        destDesc: String?,
        coordType: String?,
        startLat: Double?,
        startLon: Double?,
        endLat: Double?,
        endLon: Double?
    ) {
        // Without a destination nothing opens.
        if (endLat == null || endLon == null) return
        // A null or "BD09LL" type is taken as Baidu already and passed through. Any other type
        // goes through toBd09, which expects GCJ02 input.
        fun toBd(lat: Double, lon: Double): BaiDuLocation =
            if (coordType == null || coordType == "BD09LL") BaiDuLocation(lat, lon)
            else CoordinateUtils.toBd09(lon, lat).let { BaiDuLocation(it[1], it[0]) }
        // The start needs both latitude and longitude; if either is null, the route opens without
        // a start.
        val start = if (startLat != null && startLon != null) toBd(startLat, startLon) else null
        MapActivity.start(activity, destDesc, start, toBd(endLat, endLon))
    }

    companion object {
        /**
         * The JvmName makes Java see this getter as instance(), so getInstance() stays free for
         * the method below. Both return the same object, built on first use.
         */
        @get:JvmName("instance")
        val instance: LocationHelper by lazy { LocationHelper() }

        @JvmStatic
        fun getInstance(): LocationHelper = instance

        /** 最近一次定位 */
        @JvmStatic
        fun getLocation(): BaiDuLocation? = instance.lastLocation

        /** 最近一次定位所在的城市；还没有定位时城市为空 */
        @JvmStatic
        fun getCityInfo(): BaiDuLocation = instance.lastLocation ?: BaiDuLocation(0.0, 0.0)
    }
}
