package com.obtenia.webview.jsbridge.model

/**
 * The params of the page's "share_wx_miniapp" command: what the WeChat mini-program card shows
 * (its picture as base64) and which mini-program page it opens.
 */
class ShareMiniAppParams {
    var share: Share? = null

    class Share {
        var title: String? = null
        var desc: String? = null
        var share_url: String? = null
        var imageBase64: String? = null
        var minProgramPath: String? = null
        var minProgramId: String? = null
    }
}
