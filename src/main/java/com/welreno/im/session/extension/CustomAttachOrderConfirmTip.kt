/*
 * Holds the JSON body of a type 107 tip. parseData stores the object as is, and each getter reads
 * one top-level string key, returning null if the key is absent or nothing was parsed. packData
 * returns the stored object or a new empty one.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

class CustomAttachOrderConfirmTip : CustomAttachment (107) {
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

    override fun parseData(data: JSONObject) {
        this.data = data
    }

    /**
     * Returns the very object given to parseData, so edits made through it are shared with the
     * getters.
     */
    override fun packData(): JSONObject {
        return this.data ?: JSONObject()
    }
}
