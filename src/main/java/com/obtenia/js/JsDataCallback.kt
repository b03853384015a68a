package com.obtenia.js

import android.app.Activity
import com.obtenia.webview.bridge.data.JsData

/**
 * What a page's confide commands do on the screen that hosts it. Title, back and the refresh
 * switch are left alone where a host has none.
 */
abstract class JsDataCallback(val activity: Activity) {

    abstract fun onConfide(jsData: JsData?)

    abstract fun onConfideVideo(jsData: JsData?)

    abstract fun onPay(jsData: JsData?)

    abstract fun onRefresh(jsData: JsData?)

    open fun onTitle(jsData: JsData?) {
    }

    open fun back() {
    }

    open fun onSwitchRefresh(jsData: JsData?) {
    }
}
