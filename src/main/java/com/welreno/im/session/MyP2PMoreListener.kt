/*
 * Routes three click callbacks of the inherited session info to one handler. That handler starts
 * the members screen for the stored account from the activity that TopActivityTracker reports as
 * current.
 */
package com.welreno.im.session

import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.dynamic.api.IDynamicService
import imcache.UserSessionInfo
import tracker.TopActivityTracker

/**
 * 打开会话的一方给的会话信息：对方的账号与名字（头像由聊天界面自己取）；点“更多”或对方头像时打开对方的个人主页，
 * 没有账号（聊天室、群）时什么也不做
 */
class MyP2PMoreListener @JvmOverloads constructor(private val account: String = "", name: String? = null, head: String? = null) : UserSessionInfo() {

    init {
        // Only the name is copied into the inherited info.
        info.name = name
    }

    override fun onMoreButtonClicked() = openMember()

    override fun onExpertAvatarClicked() = openMember()

    override fun onConfidantAvatarClicked() = openMember()

    private fun openMember() {
        if (account.isEmpty()) return
        // With no current activity, the click does nothing.
        val activity = TopActivityTracker.current() ?: return
        activity.startActivity(ServiceLocator.getService(IDynamicService::class.java).membersIntent(activity, account))
    }
}
