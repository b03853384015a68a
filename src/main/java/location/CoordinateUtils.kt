/*
 * Converts between coordinate systems in degrees, with longitude first in both arguments and
 * results. fromWgs84 applies the GCJ02 offset to a WGS84 fix, and convert and toBd09 turn BD09
 * into GCJ02 and back. LocationHelper chains fromWgs84 and then toBd09 to get Baidu coordinates
 * from a system fix.
 */
package location

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标转换：百度 BD09 与国测局 GCJ02（高德、腾讯地图使用）互转，系统定位的 WGS84 转 GCJ02，返回 [经度, 纬度]
 */
object CoordinateUtils {

    private const val X_PI = Math.PI * 3000.0 / 180.0
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323

    /** 坐标是否在国内 */
    fun inChina(lon: Double, lat: Double): Boolean = lat in 3.86..53.55 && lon in 73.66..135.05

    /** WGS84 -> GCJ02；国外的坐标两者相同，原样返回 */
    fun fromWgs84(lon: Double, lat: Double): DoubleArray {
        // Outside the fixed box (longitude 73.66 to 135.05, latitude 3.86 to 53.55, both
        // inclusive) the input comes back unchanged. For example, lon 2.35, lat 48.85 is returned
        // as is.
        if (!inChina(lon, lat)) return doubleArrayOf(lon, lat)
        val x = lon - 105.0
        val y = lat - 35.0
        // dLat and dLon start as raw offsets computed around the point (105, 35); the lines below
        // scale them into degrees by the latitude.
        var dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x)) +
                (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0 +
                (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0 +
                (160.0 * sin(y / 12.0 * PI) + 320.0 * sin(y * PI / 30.0)) * 2.0 / 3.0
        var dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x)) +
                (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0 +
                (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0 +
                (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        val radLat = lat / 180.0 * PI
        val magic = 1 - EE * sin(radLat) * sin(radLat)
        val sqrtMagic = sqrt(magic)
        // The longitude step divides by cos(latitude), so the same raw offset becomes a wider
        // longitude shift further north.
        dLat = dLat * 180.0 / ((A * (1 - EE)) / (magic * sqrtMagic) * PI)
        dLon = dLon * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        return doubleArrayOf(lon + dLon, lat + dLat)
    }

    /** BD09 -> GCJ02 */
    fun convert(bdLon: Double, bdLat: Double): DoubleArray {
        // Removes the fixed (0.0065, 0.006) shift, then corrects the radius and angle in the
        // opposite direction to toBd09. The corrections use different arguments in each direction,
        // so a round trip is close but not exact.
        val x = bdLon - 0.0065
        val y = bdLat - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        return doubleArrayOf(z * cos(theta), z * sin(theta))
    }

    /** GCJ02 -> BD09 */
    fun toBd09(lon: Double, lat: Double): DoubleArray {
        // Adds a small radius and angle correction, then the fixed shift of 0.0065 in longitude
        // and 0.006 in latitude.
        val z = sqrt(lon * lon + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lon) + 0.000003 * cos(lon * X_PI)
        return doubleArrayOf(z * cos(theta) + 0.0065, z * sin(theta) + 0.006)
    }
}
