package com.obtenia.webview

import java.io.Serializable

/**
 * Data that a screen hands to its page's javascript handler.
 */
class TellData : Serializable {
    var head: String? = null
    var phone: String? = null
}
