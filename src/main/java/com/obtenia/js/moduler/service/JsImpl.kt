/*
 * Implements IJsService as a route-registered service whose flags and app ID live in the companion
 * object, so every instance reads and writes the same process-wide values through its setters and
 * getters.
 */
package com.obtenia.js.moduler.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.js.api.IJsService
import com.obtenia.webview.NewH5Activity
import tracker.TopActivityTracker

@Route(path = "/js/JsService")
class JsImpl : IJsService {
    companion object{
        var isH5Open : Boolean = true
        var isMainOpen : Boolean = true
        var wxAppId: String = "YOUR_WX_APP_ID"
    }
    override fun init(context: Context?) {
    }

    override fun getWXAppId(): String {
        return wxAppId
    }

    override fun viewWillAppear() {
        // Returns silently when no activity is tracked; only a NewH5Activity on top is told to run
        // viewWillAppear, and any other activity is ignored.
        val activity = TopActivityTracker.current() ?: return
         if(activity is NewH5Activity){
            activity.viewWillAppear()
        }
    }

    override fun setMainOpen(isOpen: Boolean) {
        isMainOpen = isOpen
    }

    override fun setH5Open(isOpen: Boolean) {
        isH5Open = isOpen
    }

    override fun isMainOpen() = isMainOpen

    override fun isH5Open() = isH5Open

    override fun setWXAppId(appId: String) {
        wxAppId = appId
    }
}
