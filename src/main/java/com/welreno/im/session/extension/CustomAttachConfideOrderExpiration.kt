/*
 * Reads the payload of a CustomAttachment(124) as nested JSON: the title comes from title.user,
 * the product and time from the first two rows entries, and the link and label from the first
 * object in buttons.user.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

class CustomAttachConfideOrderExpiration : CustomAttachment(124){

    private var data: JSONObject? = null

    fun getTitle(): String? {
        return data?.getJSONObject("title")?.getString("user")
    }

    fun getGoodTitle(): String? {
        return data?.getJSONArray("rows")?.getString(0)
    }

    fun getTime(): String? {
        return data?.getJSONArray("rows")?.getString(1)
    }

    fun getUrl(): String? {
        // Without parsed data this returns an empty string; with data, buttons.user must hold at
        // least one object, since its first entry is cast to JSONObject.
        return if (data == null) {
            return ""
        } else {
            (data!!.getJSONObject("buttons").getJSONArray("user")[0] as JSONObject).getString("url")
        }
    }

    fun getButtonText(): String {
        return if (data == null) {
            return ""
        } else {
            (data!!.getJSONObject("buttons").getJSONArray("user")[0] as JSONObject).getString("name")
        }
    }

    override fun packData(): JSONObject {
        return data ?: JSONObject()
    }

    override fun parseData(data: JSONObject) {
        this.data = data
    }
}
