/*
 * Holds the JSON body of a notice whose attachment type is chosen by the caller. getText, getTip
 * and getUrl read from a nested "content" object and return an empty string only when no data is
 * stored, while getTitle and getUid read top-level keys. packData returns the stored object or a
 * new empty one.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

class CustomAttachOnlineNotice(type: Int): CustomAttachment(type) {
    private var data: JSONObject? = null

    fun getText(): String {
        if (data == null) return ""
        return data!!.getJSONObject("content").getString("text")
    }
    fun getTip(): String {
        if (data == null) return ""
        return data!!.getJSONObject("content").getString("tip")
    }
    fun getUrl(): String {
        if (data == null) return ""
        return data!!.getJSONObject("content").getString("url")
    }
    fun getTitle(): String? {
        return data?.getString("title")
    }
    fun getUid(): Long? {
        // getLong returns null for a missing "uid" as well as when no data is stored.
        return data?.getLong("uid")
    }

    override fun parseData(data: JSONObject) {
        this.data = data
    }

    override fun packData(): JSONObject {
        return this.data ?: JSONObject()
    }
}
