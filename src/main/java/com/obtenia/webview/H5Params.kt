package com.obtenia.webview

import com.obtenia.ydlcommon.bean.ShareData
import java.io.Serializable

/**
 * What an H5 screen loads and how it shows it: the page url, a fixed title (else the page's
 * own), the title bar, pull-to-refresh, the share data, and whether the app's parameters are
 * added to the url (suffix).
 */
class H5Params() : Serializable {
    var url: String? = null
    var title: String? = null
    var hideTitle: Boolean = false
    var showFakeBackView: Boolean = false
    var showFakeStatusBar: Boolean = false
    var shareData: ShareData? = null
    /** 1 shows the search bar in place of the title bar. */
    var hasSearch: Int = 0
    var suffix: Boolean = true
    var downRefresh: Int = 1

    /** Pull-to-refresh. */
    @get:JvmName("isNeedFresh")
    var needFresh: Boolean = true

    /** Pauses and resumes the page with the screen. */
    @get:JvmName("isNeedOnResume")
    var needOnResume: Boolean = true

    @get:JvmName("isShowMenu")
    var showMenu: Boolean = false

    var isNeedOnResume: Boolean
        @JvmName("getIsNeedOnResume") get() = needOnResume
        @JvmName("setIsNeedOnResume") set(value) {
            needOnResume = value
        }

    var isShowMenu: Boolean
        @JvmName("getIsShowMenu") get() = showMenu
        @JvmName("setIsShowMenu") set(value) {
            showMenu = value
        }

    constructor(url: String?) : this() {
        this.url = url
    }

    constructor(url: String?, title: String?) : this(url) {
        this.title = title
    }

    @JvmOverloads
    constructor(url: String?, hideTitle: Boolean, showFakeBackView: Boolean = false) : this(url) {
        this.hideTitle = hideTitle
        this.showFakeBackView = showFakeBackView
    }
}
