/*
 * Answers IM name and avatar requests by looking the account up in UserManager each time.
 * getUserInfo returns an object that holds only the account, so its avatar and name are fetched
 * again on every getter call and reflect whatever the user record holds at that moment.
 */
package com.welreno.im.config.provider

import android.content.Context
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.obtenia.ydlcommon.utils.UserManager
import userinfo.UserInfoProvider

class CustomUserInfoProvider (context: Context): UserInfoProvider(context){

    override fun getDisplayNameForMessageNotifier(account: String?, sessionId: String?, sessionType: SessionTypeEnum?): String {
        return UserManager.getInstance().getUser(account).nickName
    }

    override fun getUserInfo(account: String): UserInfo {
        return object : UserInfo {
            override fun getAccount(): String {
                return account
            }

            override fun getAvatar(): String {
                return UserManager.getInstance().getUser(account).avatar
            }

            override fun getName(): String {
                return UserManager.getInstance().getUser(account).nickName
            }
        }
    }

}
