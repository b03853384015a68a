package com.welreno.ydlcommon.pay

import android.os.Parcel
import android.os.Parcelable

/**
 * What the pay screen is to pay: the back end's pay id and amount, its title and button text;
 * type 1 recharges the account, 2 pays an order. coupon_money and inlet come with a red packet
 * already applied.
 */
class PayParams() : Parcelable {
    var payId: String = ""
    var needPay: Float = 0f
    var title: String? = null
    var btnPayText: String? = null
    var type: Int = 2
    var inlet: Int = 1
    var coupon_money: Float = 0f
    var visibleIndemnity: Boolean = false

    constructor(parcel: Parcel) : this() {
        payId = parcel.readString() ?: ""
        needPay = parcel.readFloat()
        title = parcel.readString()
        btnPayText = parcel.readString()
        type = parcel.readInt()
        inlet = parcel.readInt()
        coupon_money = parcel.readFloat()
        visibleIndemnity = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payId)
        parcel.writeFloat(needPay)
        parcel.writeString(title)
        parcel.writeString(btnPayText)
        parcel.writeInt(type)
        parcel.writeInt(inlet)
        parcel.writeFloat(coupon_money)
        parcel.writeInt(if (visibleIndemnity) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayParams> {
            override fun createFromParcel(parcel: Parcel) = PayParams(parcel)

            override fun newArray(size: Int): Array<PayParams?> = arrayOfNulls(size)
        }
    }
}
