package com.welreno.ydlcommon.http

import com.welreno.ydlcommon.tool.BuryPointUtils

/**
 * Reports how long an H5 page took: the screen's set-up, the page's first load, and the network
 * speed meanwhile, as one bury point.
 */
class UploadWebViewTimeUtils {
    companion object {
        fun uploadWebViewTime(url: String?, initDuration: String, loadDuration: String, netSpeed: String?) {
            BuryPointUtils.getInstance().createMap()
                    .put("url", url ?: "")
                    .put("init_duration", initDuration)
                    .put("load_duration", loadDuration)
                    .put("net_speed", netSpeed ?: "")
                    .burryPoint("WebViewTime")
        }
    }
}
