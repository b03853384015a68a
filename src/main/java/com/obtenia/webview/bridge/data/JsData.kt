package com.obtenia.webview.bridge.data

/**
 * The params of a page command about a confide call: whom to call and how, the pay panel's
 * figures, the page's title, and the pull-to-refresh switch.
 */
class JsData {
    var id: Long? = null
    var confideType: Int? = null
    var callType: String? = null
    var title: String? = null
    var payTitle: String? = null
    var orderPrice: Double? = null
    var coupnPrice: Double? = null
    var avliableMoney: Double? = null
    var payId: String? = null
    var confideUrl: String? = null
    var merchantType: String? = null
    var switch: Boolean = false
}
