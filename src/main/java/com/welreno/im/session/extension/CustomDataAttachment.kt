package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * A custom message whose body is kept as the data object it arrived with and sent on as is; its
 * view holder reads the keys it shows. text() is the first of title, content, msg, tip or text that
 * is set, or "" when none is.
 */
open class CustomDataAttachment(type: Int) : CustomAttachment(type) {
    var data: JSONObject = JSONObject()

    fun getString(key: String): String? = data.getString(key)

    fun text(): String =
        listOf("title", "content", "msg", "tip", "text").map { data.getString(it) }.firstOrNull { !it.isNullOrEmpty() } ?: ""

    override fun parseData(data: JSONObject) {
        this.data = data
    }

    override fun packData(): JSONObject = data
}
