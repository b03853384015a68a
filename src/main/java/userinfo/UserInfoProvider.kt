/*
 * Base class for NIM user info providers. Subclasses supply getUserInfo for an account, and this
 * class builds the notification sender name from the returned name.
 */
package userinfo

import android.content.Context
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.UserInfoProvider as NimUserInfoProvider
import com.netease.nimlib.sdk.uinfo.model.UserInfo

/**
 * 云信的用户资料提供者：子类给出账号的资料；通知栏里发送者的名字默认取资料里的名字
 */
abstract class UserInfoProvider(protected val context: Context) : NimUserInfoProvider {

    abstract override fun getUserInfo(account: String): UserInfo

    override fun getDisplayNameForMessageNotifier(account: String?, sessionId: String?, sessionType: SessionTypeEnum?): String {
        // A null account gives an empty name without calling getUserInfo at all.
        return account?.let { getUserInfo(it).name } ?: ""
    }
}
