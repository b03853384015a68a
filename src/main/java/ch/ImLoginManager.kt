package ch

import android.app.Application
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import eh.LoginCallback

/**
 * The Tencent IM sign-in of the live rooms: logs in with the sig the back end issued for the user.
 */
object ImLoginManager {

    @JvmStatic
    fun isLogin(): Boolean = V2TIMManager.getInstance().loginUser != null

    @JvmStatic
    fun login(application: Application, appId: Int, userId: String?, userSig: String?, callback: LoginCallback) {
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                callback.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                callback.onError(code.toString(), desc ?: "")
            }
        })
    }
}
