/*
 * Reads only category and item from data and packs a new object with just those two keys, so other
 * keys are lost; a missing key leaves its field null.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * 贴图消息（type 29）：贴图所在的类别与贴图名
 */
class StickerAttachment() : CustomAttachment(29) {
    var category: String? = null
    var item: String? = null

    constructor(category: String, item: String) : this() {
        this.category = category
        this.item = item
    }

    override fun parseData(data: JSONObject) {
        category = data.getString("category")
        item = data.getString("item")
    }

    override fun packData(): JSONObject = JSONObject().fluentPut("category", category).fluentPut("item", item)
}
