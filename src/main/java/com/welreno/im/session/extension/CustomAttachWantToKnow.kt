/*
 * Wraps a custom attachment's raw JSON. parseData keeps the object as given, and packData returns
 * that same object, or a new empty one if nothing was parsed. The getters read top-level fields,
 * while getHelps and getMoreUrl read inside the nested content object.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject
import sessionmodel.EventApi
import sessionhelper.HelpFormatter

class CustomAttachWantToKnow : CustomAttachment(109) {

    private var data: JSONObject? = null

    fun getBusinessId(): String? {
        return data?.getString("businessId")
    }

    fun getVersion(): String {
        return data?.getString("version") ?: ""
    }

    fun getTitle(): String {
        return data?.getString("title") ?: ""
    }

    fun getContent(): JSONObject? {
        return data?.getJSONObject("content")
    }


    fun getHelps(): MutableList<EventApi>? {
        // helps is read as a string and handed to HelpFormatter; with no data or no content, null
        // is passed.
        return HelpFormatter.helpsFormat(getContent()?.getString("helps"))
    }

    fun getMoreUrl(): String {
        return getContent()?.getString("moreUrl") ?: ""
    }

    override fun packData(): JSONObject {
        return data ?: JSONObject()
    }

    override fun parseData(data: JSONObject) {
        this.data = data
    }

}
