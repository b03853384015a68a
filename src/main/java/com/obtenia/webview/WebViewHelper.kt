package com.obtenia.webview

import com.alibaba.android.arouter.launcher.ARouter
import com.welreno.im.api.service.IImService

/**
 * Reaches the web service (/web/webservice) that gives H5 pages their javascript handler. The
 * callers know it under several names; all give the same service.
 */
class WebViewHelper private constructor() {

    fun getWebService(): IWebService = config

    fun getJsHandlerProvider(): IWebService = config

    val bridge: IWebService
        get() = config

    companion object {
        private val helperInstance = WebViewHelper()

        val config: IWebService
            get() = ARouter.getInstance().build("/web/webservice").navigation() as IWebService

        val instance: WebViewHelper
            @JvmName("instanceOfHelper") get() = helperInstance

        val helper: WebViewHelper
            get() = helperInstance

        val webService: IWebService
            @JvmName("webServiceOfHelper") get() = config

        val mWebServiceGen: IWebService
            get() = config

        @JvmStatic
        fun getInstance(): IWebService = config

        fun getWebService(): IWebService = config

        fun imService(): IImService = ARouter.getInstance().navigation(IImService::class.java)
    }
}
