/*
 * Reads the payload of a CustomAttachment(123) in the same nested layout: the title comes from
 * title.user, the product and time from rows entries 0 and 1, and the link and label from the
 * first buttons.user object.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

class CustomAttachConfidePaySuccess: CustomAttachment(123) {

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
        return if (data == null) {
            return ""
        } else {
            (data!!.getJSONObject("buttons").getJSONArray("user")[0] as JSONObject).getString("url")
        }
    }

    fun getButtonText(): String {
        // Returns an empty string only when nothing was parsed; otherwise the first entry of
        // buttons.user is cast to JSONObject and its name key is read.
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
