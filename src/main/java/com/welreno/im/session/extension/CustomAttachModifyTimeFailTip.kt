/*
 * Holds the JSON body of a type 114 tip. parseData keeps the object, the getters read top-level
 * keys from it, and packData returns that object or a new empty one. Every getter returns null
 * before parseData runs.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

class CustomAttachModifyTimeFailTip : CustomAttachment (114) {
    private var data: JSONObject? = null

    fun getBusinessId(): String? {
        return data?.getString("businessId")
    }

    fun getDoctorTitle(): String? {
        return data?.getString("doctorTitle")
    }

    fun getDoctorUrl(): String? {
        return data?.getString("doctorUrl")
    }

    fun getLinkWord(): String? {
        return data?.getString("linkWord")
    }

    fun getTitle(): String? {
        return data?.getString("title")
    }

    fun getUrl(): String? {
        return data?.getString("url")
    }

    /**
     * getInteger gives null when "version" is missing, whereas getIntValue would give 0.
     */
    fun getVersion(): Int? {
        return data?.getInteger("version")
    }

    override fun parseData(data: JSONObject) {
        this.data = data
    }

    override fun packData(): JSONObject {
        return this.data ?: JSONObject()
    }
}
