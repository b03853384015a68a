/*
 * A coupon as the back end lists it (uc/coupon-list); it is a Parcelable so it can travel in an
 * Intent or Bundle.
 */
package com.welreno.ydlcommon.pay.redpacket

import android.os.Parcel
import android.os.Parcelable

/**
 * One red packet (coupon) of the user: its amount, title and end of validity (use_type 1 never
 * ends).
 */
data class RedPacketBean(
        val id: String?,
        val coupon_money: Float?,
        val title: String?,
        val use_type: String?,
        val use_time_end: String?
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, so a change to one must be
     * made in the other.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Float::class.java.classLoader) as Float?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // writeValue, paired with readValue in the constructor above, keeps a null coupon_money
        // null instead of turning it into 0.
        parcel.writeValue(coupon_money)
        parcel.writeString(title)
        parcel.writeString(use_type)
        parcel.writeString(use_time_end)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedPacketBean> {
            override fun createFromParcel(parcel: Parcel) = RedPacketBean(parcel)

            override fun newArray(size: Int): Array<RedPacketBean?> = arrayOfNulls(size)
        }
    }
}
