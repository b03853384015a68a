package com.obtenia.js.api

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The JS bridge module's service: the WeChat app id that mini-program jumps use, whether the H5
 * and main screens are open, and the page's "will appear" call.
 */
interface IJsService : IProvider {
    fun getWXAppId(): String

    fun setWXAppId(appId: String)

    /** Tells the H5 page on top that it is shown again. */
    fun viewWillAppear()

    fun setMainOpen(isOpen: Boolean)

    fun setH5Open(isOpen: Boolean)

    fun isMainOpen(): Boolean

    fun isH5Open(): Boolean
}
