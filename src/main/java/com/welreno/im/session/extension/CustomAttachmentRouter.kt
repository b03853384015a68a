/*
 * Keeps a custom attachment's JSON as parsed and returns it on pack. getRouteList uses Gson with
 * RouteListTypeToken to turn the string stored under value into a list of PopupDialog.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import sessionmodel.PopupDialog

class CustomAttachmentRouter : CustomAttachment(134) {

    private var data: JSONObject? = null

    fun getRouteList(): MutableList<PopupDialog>? {
        return Gson().fromJson(data?.getString("value"), RouteListTypeToken().type)
    }

    override fun packData(): JSONObject {
        return data ?: JSONObject()
    }

    override fun parseData(data: JSONObject) {
        this.data = data
    }
}
