package com.welreno.ydlcommon.router

/**
 * Holds the app's IYdlCommonRouter. The common module cannot name the app module, so the app's
 * implementation is found by its name on first use.
 */
object YdlCommonRouterManager {

    private const val APP_ROUTE = "com.jalvitra.welreno.router.YdlCommonRouteImpl"

    private var ydlCommonRoute: IYdlCommonRouter? = null

    fun getYdlCommonRoute(): IYdlCommonRouter {
        return ydlCommonRoute ?: (Class.forName(APP_ROUTE).newInstance() as IYdlCommonRouter).also { ydlCommonRoute = it }
    }

    /** The signed-in user; null when none is, or when the app's router is not there at all. */
    fun signedInUser(): YdlUserInfo? {
        return try {
            getYdlCommonRoute().getUserInfo()
        } catch (absent: ClassNotFoundException) {
            null
        }
    }

    fun setYdlCommonRoute(route: IYdlCommonRouter) {
        ydlCommonRoute = route
    }
}
