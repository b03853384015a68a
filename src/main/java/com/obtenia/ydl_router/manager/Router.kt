/*
 * Checks through RouterManager.routePath that a link has a path before RouterManager.router opens
 * it, and answers false for a blank or unknown link.
 */
package com.obtenia.ydl_router.manager

/**
 * 按链接打开页面（交给 RouterManager），返回这个链接能否打开
 */
object Router {

    @JvmStatic
    @JvmOverloads
    fun router(url: String?, params: RouterParams? = null): Boolean {
        if (RouterManager.routePath(url) == null) {
            return false
        }
        return RouterManager.router(url, params)
    }
}
