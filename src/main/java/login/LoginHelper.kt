package login

import com.welreno.ydlcommon.router.YdlCommonRouterManager

/**
 * The signed-in user as the list pages key their per-user values; onResume reads it again, so a
 * login or logout made on another screen is seen when the page comes back.
 */
object LoginHelper {

    private var userKey: String = ""

    /** The signed-in user's id, "" when nobody is signed in. */
    @JvmStatic
    fun currentUserKey(): String {
        if (userKey.isEmpty()) onResume()
        return userKey
    }

    @JvmStatic
    fun onResume() {
        userKey = YdlCommonRouterManager.signedInUser()?.userId ?: ""
    }
}
