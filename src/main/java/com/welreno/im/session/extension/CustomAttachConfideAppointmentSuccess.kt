/*
 * Holds the JSON payload of a CustomAttachment(130), and each getter reads one key from it; note
 * that getUserDetailUrl reads the orderDetailUrl key.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

class CustomAttachConfideAppointmentSuccess : CustomAttachment(130) {

    private var data: JSONObject? = null

    fun getUserDetailUrl(): String? {
        return data?.getString("orderDetailUrl")
    }

    fun getUserTitle(): String? {
        return data?.getString("userTitle")
    }

    fun getProductName(): String? {
        return data?.getString("productName")
    }

    fun getBookingTime(): String? {
        return data?.getString("bookingTime")
    }

    fun getBookingStartTimeStamp(): Long? {
        // getLong gives null when the key is absent, and the safe call gives null before parseData
        // runs.
        return data?.getLong("bookingStartTimeStamp")
    }

    fun getBookingEndTimeStamp(): Long? {
        return data?.getLong("bookingEndTimeStamp")
    }

    override fun packData(): JSONObject {
        return data ?: JSONObject()
    }

    override fun parseData(data: JSONObject) {
        this.data = data
    }

}
