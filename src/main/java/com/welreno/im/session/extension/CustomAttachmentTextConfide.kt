/*
 * A custom attachment holding a title, a url and link text, where the caller supplies the message
 * code instead of it being fixed. packData writes the three strings under fixed keys, and
 * parseData reads them back from the same keys.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * 协议类的自定义消息
 */
class CustomAttachmentTextConfide(type: Int,
                                  title: String = "",
                                  url: String = "",
                                  linkWord: String = ""):CustomAttachment(type){

    private val KEY_TITLE = "title"
    private val KEY_URL = "url"
    private val KEY_LINK_WORD = "linkWord"

    public var title: String = ""
        private set
    public var url: String = ""
        private set
    public var linkWord: String = ""
        private set

    init {
        this.title = title
        this.url = url
        this.linkWord = linkWord
    }

    /**
     * Gives a blank instance for the given code, ready to be filled by parseData.
     */
    constructor(type: Int) : this(type, "", "", "")

    override fun packData(): JSONObject {
        val data: JSONObject = JSONObject()
        data.put(KEY_TITLE, title)
        data.put(KEY_URL, url)
        data.put(KEY_LINK_WORD, linkWord)
        return data
    }

    override fun parseData(data: JSONObject?) {
        if (data != null) {
            // A key that is missing or null keeps the current value instead of clearing it.
            title = data.getString(KEY_TITLE) ?: title
            url = data.getString(KEY_URL) ?: url
            linkWord = data.getString(KEY_LINK_WORD) ?: linkWord
        }
    }
}
