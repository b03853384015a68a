package com.obtenia.ydl_router.manager

/**
 * Opens the screen that a link names, as RouterManager does; router answers whether a screen
 * was found for the link.
 */
class YDLRouterManager {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun router(url: String?, params: RouterParams? = null, from: String? = null): Boolean =
            RouterManager.router(url, params, from)
    }
}
