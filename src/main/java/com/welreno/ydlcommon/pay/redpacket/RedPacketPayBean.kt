/*
 * Bundles payment parameters with a list of red packets as one Parcelable, so both can pass
 * through a Parcel and be rebuilt by CREATOR. writeToParcel writes payParams first and the typed
 * list second, and the Parcel constructor reads them back in that same order, so the two must
 * change together. Before running its own body, each of writeToParcel, createFromParcel, toString,
 * hashCode and equals asks PatchProxy.isSupport whether to route the call to
 * PatchProxy.accessDispatch, and returns that result instead when it does.
 */
package com.welreno.ydlcommon.pay.redpacket

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.pay.PayParams

data class RedPacketPayBean(
        val payParams: PayParams,
        val data: ArrayList<RedPacketBean>
) : Parcelable {
    /**
     * Both reads are forced with !!, so a Parcel holding null for either field throws instead of
     * building a bean with a missing value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<PayParams>(PayParams::class.java.classLoader)!!,
            parcel.createTypedArrayList(RedPacketBean.CREATOR)!!)

    companion object {
        // @JvmField exposes this as a static field named CREATOR, which Android looks up on
        // Parcelable classes to unparcel them; it holds an instance of the nested CREATOR class
        // below.
        @JvmField
        val CREATOR = CREATOR()
        // Read by the PatchProxy checks in writeToParcel, toString, hashCode and equals;
        // createFromParcel uses the nested class's own field instead.
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 12001, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 12001, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeParcelable(payParams, flags)
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int {
            return 0
        }
    class CREATOR : Parcelable.Creator<RedPacketPayBean> {
        companion object {
            @JvmField
            var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): RedPacketPayBean {
        if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 12000, arrayOf(Parcel::class.java), RedPacketPayBean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 12000, arrayOf(Parcel::class.java), RedPacketPayBean::class.java) as RedPacketPayBean
        }
        return RedPacketPayBean(parcel)
        }

        override fun newArray(size: Int): Array<RedPacketPayBean?> {
        return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 12003, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 12003, arrayOf(), String::class.java) as String
        }
            return "RedPacketPayBean(payParams=$payParams, data=$data)"
        }


    override fun hashCode(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 12004, arrayOf(), Int::class.java)) {
            return (PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 12004, arrayOf(), Int::class.java) as Int)
        }
            var result = payParams.hashCode()
            // Combines the same two fields that equals compares; for example, field hashes 2 and 5
            // give 31 * 2 + 5 = 67.
            result = 31 * result + data.hashCode()
            return result
        }


    override fun equals(other: Any?): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(other), this, changeQuickRedirect, false, 12005, arrayOf(Any::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(other), this, changeQuickRedirect, false, 12005, arrayOf(Any::class.java), Boolean::class.java) as Boolean
        }
            if (this === other) return true
            if (other !is RedPacketPayBean) return false

            return payParams == other.payParams &&
                    data == other.data
        }

}
