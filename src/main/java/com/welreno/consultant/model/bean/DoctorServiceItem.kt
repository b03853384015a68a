/*
 * Holds one doctor's service listing for Gson to fill from JSON. The JSON key share maps onto
 * shareData.
 */
package com.welreno.consultant.model.bean

import com.google.gson.annotations.SerializedName
import com.welreno.ydlcommon.data.ShareData

/**
 * Every parameter has a default, so Kotlin also makes a no-argument constructor. Fields missing
 * from the JSON then keep these defaults, such as 0 for isOnline and an empty tags list.
 */
data class DoctorServiceItem(
        val doctorUid: Int = 0,
        val doctorId: Int = 0,
        val feedbackRate: Float? = 0F,
        val doctorHead: String? = "",
        val province: String? = "",
        val city: String? = "",
        val serviceFee: Float? = 0F,
        val doctorName: String? = "",
        @SerializedName("share")
        val shareData: ShareData? = null,
        val tags: MutableList<String> = mutableListOf(),
        val zixunOrderNum: Int = 0,
        val isOnline: Int = 0,
        val mUrl: String? = "",
        val hUrl: String? = "",
        val productPrice: Float? = 0F,
        val productDesc: String? = "",
        val saleoutAmount: Int? = null,
        val productId:  Long? = null,
        val productName: String? = "",
        val profesBack: String? = ""
)
