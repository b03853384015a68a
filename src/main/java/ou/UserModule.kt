package ou

import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.api.service.IUserService

/**
 * The user module as the community reaches it: its service, with the signed-in user's data.
 */
object UserModule {
    @JvmStatic
    fun userApi(): IUserService = ServiceLocator.getService(IUserService::class.java)
}
