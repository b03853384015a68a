package com.obtenia.js

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.obtenia.webview.bridge.data.JsData
import com.obtenia.ydlcommon.utils.LogUtil
import com.tencent.smtt.sdk.WebView

/**
 * The page's window.javascriptHandler: a command {"cmd": {"action_name": ..., "params": {...}}}
 * about a confide call goes to the callback on the host's main thread; any other goes to the
 * bridge's JsMethod, and one that it does not know either is logged and dropped.
 */
class JavascriptHandlerImpl(private val webView: WebView?, private val callback: JsDataCallback) : jsbridge.JavascriptHandler() {

    @JavascriptInterface
    override fun sendDataToOC(message: String?) {
        val cmd = try {
            JsonParser.parseString(message ?: "").asJsonObject.getAsJsonObject("cmd")
        } catch (e: Exception) {
            null
        }
        val action = cmd?.get("action_name")?.asString
        val params = cmd?.get("params")?.takeIf { it.isJsonObject }?.asJsonObject
        val data = params?.let { Gson().fromJson(it, JsData::class.java) }
        callback.activity.runOnUiThread {
            when (action) {
                "confide" -> callback.onConfide(data)
                "confide_video" -> callback.onConfideVideo(data)
                "set_title" -> callback.onTitle(data)
                "confide_pay" -> callback.onPay(data)
                "refresh" -> callback.onRefresh(data)
                "back" -> callback.back()
                "switch_down_refresh" -> callback.onSwitchRefresh(data)
                else -> if (!JsMethod(webView).parseCommand(message ?: "")) LogUtil.info("not a page command here: $message")
            }
        }
    }
}
