package com.obtenia.ydl_router.manager

import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils

/**
 * Opens the screen that a link names. "ydl-user://h5/h5?id=1" goes to the ARouter path "/h5/h5";
 * the link's query and the given params reach the screen as the JSON string ROUTER_PARAMS. A web
 * link (http or https) opens in the H5 screen. router answers whether a screen was found.
 */
class RouterManager {
    companion object {
        const val ROUTER_PARAMS = "routerParam"
        const val H5_PATH = "/h5/h5"

        @JvmStatic
        @JvmOverloads
        fun router(url: String?, params: RouterParams? = null, from: String? = null): Boolean {
            val path = routePath(url) ?: return false
            val all = RouterParams()
            val uri = Uri.parse(url)
            if (uri.scheme == "http" || uri.scheme == "https") {
                all.putExtra("url", url)
            } else {
                uri.queryParameterNames.forEach { all.putExtra(it, uri.getQueryParameter(it)) }
            }
            params?.getExtras()?.forEach { (key, value) -> all.putExtra(key, value) }
            if (!from.isNullOrEmpty()) all.putExtra("from", from)
            var found = true
            ARouter.getInstance().build(path).withString(ROUTER_PARAMS, all.toJson())
                .navigation(ActivityUtils.getTopActivity(), object : NavCallback() {
                    override fun onLost(postcard: Postcard?) {
                        found = false
                    }

                    override fun onArrival(postcard: Postcard?) {
                    }
                })
            return found
        }

        /** The ARouter path of a link, or null for a blank or unknown link. */
        @JvmStatic
        fun routePath(url: String?): String? {
            if (url.isNullOrBlank()) return null
            val uri = Uri.parse(url.trim())
            return when (uri.scheme) {
                "http", "https" -> H5_PATH
                null -> null
                else -> {
                    val host = uri.host ?: return null
                    val rest = uri.path?.trimEnd('/') ?: ""
                    "/$host$rest"
                }
            }
        }
    }
}
