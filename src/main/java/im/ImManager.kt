package im

import android.app.Activity
import android.content.Context
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.im.api.service.IImService
import com.welreno.user.api.service.IUserService

/**
 * The user and IM services for pages that chat: both come from ServiceLocator.
 */
object ImManager {

    @JvmStatic
    val userService: IUserService
        get() = ServiceLocator.get(IUserService::class.java)

    @JvmStatic
    fun getImService(): IImService = ServiceLocator.get(IImService::class.java)

    @JvmStatic
    fun isLogin(): Boolean = userService.isLogin()

    /** true when the user is logged in; else the log-in (one key, or a dialog) is opened */
    @JvmStatic
    fun loginByOneKeyLogin(context: Context, isOpenDialog: Boolean): Boolean =
        userService.loginByOneKeyLogin(context, isOpenDialog)

    @JvmStatic
    fun startChat(context: Activity, sessionId: String, consultType: Int, sourceType: Int) {
        getImService().startChat(context, sessionId, consultType, sourceType)
    }
}
