/*
 * Holds the JSON payload of a CustomAttachment(115) and reads each field from it on demand.
 * parseData keeps the given object itself, and packData hands that object back, or a new empty one
 * if nothing was parsed. Every getter returns null until parseData has run.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import booking.BookingTime

class CustomAttachAssessmentAppointment : CustomAttachment(115) {

    private var data: JSONObject? = null

    val title: String?
        get() = data?.getString("title")

    val doctor_url: String?
        get() = data?.getString("doctor_url")

    val user_title: String?
        get() = data?.getString("user_title")

    val user_url: String?
        get() = data?.getString("user_url")

    val service_title: String?
        get() = data?.getString("service_title")

    val service_type: String?
        get() = data?.getString("service_type")

    val url: String?
        get() = data?.getString("url")

    val doctor_title: String?
        get() = data?.getString("doctor_title")

    val service_time: String?
        get() = data?.getString("service_time")

    val order_amount: String?
        get() = data?.getString("order_amount")

    val consult_type: String?
        get() = data?.getString("consult_type")

    val booking_times: JSONArray?
        get() = data?.getJSONArray("booking_times")

    /**
     * booking_times is exposed two ways: the getter above gives the raw array, while this one
     * parses its string form into BookingTime objects with a new Gson on every access. A missing
     * key gives a null string, for which Gson returns null.
     */
    private val booking: List<BookingTime>?
        get() {
            val gson = Gson()
            return gson.fromJson(data?.getString("booking_times"), object : TypeToken<List<BookingTime>>() {

            }.type)
        }

    val bookingList: List<BookingTime>?
        get() = booking

    val order_service_time: String?
        get() = data?.getString("order_service_time")

    override fun parseData(data: JSONObject) {
        this.data = data
    }

    override fun packData(): JSONObject {
        return data ?: JSONObject()
    }
}
