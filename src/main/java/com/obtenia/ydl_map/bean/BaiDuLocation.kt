/*
 * A location point with its city, city code, region code and address, passed between screens as a
 * Parcelable.
 */
package com.obtenia.ydl_map.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 一个定位点（百度 BD09LL 坐标）及其所在城市
 */
class BaiDuLocation(
    var latitude: Double,
    var longitude: Double,
    var city: String = "",
    var cityCode: String = "",
    var regionCode: String = "",
    var address: String? = null
) : Parcelable {

    /**
     * Fields are written in constructor order, and CREATOR must read them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(city)
        dest.writeString(cityCode)
        dest.writeString(regionCode)
        dest.writeString(address)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaiDuLocation> {
            // A null city or code string reads back as empty, while address stays nullable.
            override fun createFromParcel(source: Parcel) = BaiDuLocation(
                source.readDouble(), source.readDouble(), source.readString() ?: "",
                source.readString() ?: "", source.readString() ?: "", source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<BaiDuLocation>(size)
        }
    }
}
