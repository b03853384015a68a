/*
 * Holds the JSON payload of a CustomAttachment(120) and reads each field from it on request;
 * parseData keeps the object, and packData returns it, or an empty object if nothing was parsed.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

class CustomAttachAssessmentConfirmSuccess : CustomAttachment(120) {
    private var data: JSONObject? = null
    private var kindValue: Int = 1

    val title: String?
        get() = data?.getString("title")

    val url: String?
        get() = data?.getString("url")

    val userTitle: String?
        get() = data?.getString("userTitle")

    val orderDetailUrl: String?
        get() = data?.getString("orderDetailUrl")

    val linkword: String?
        get() = data?.getString("linkword")

    val orderId: String?
        get() = data?.getString("orderId")

    var kind: Int
        get() {
            // Gives 1 when nothing was parsed or the key is absent; the kindValue written by the
            // setter is not read here.
            return data?.getInteger("kind") ?: 1
        }
        set(kind) {
            this.kindValue = kind
        }

    override fun parseData(data: JSONObject) {
        this.data = data
    }

    override fun packData(): JSONObject {
        return data ?: JSONObject()
    }
}
