/*
 * Singleton factory that returns a new MutableLiveData of UserChatForbiddenInfo on every call,
 * starting unset.
 */
package com.obtenia.m_live

import androidx.lifecycle.MutableLiveData
import com.obtenia.m_live.bean.UserChatForbiddenInfo

internal object YdlLivePresentUserChatForbiddenInfoLiveData2 :
    () -> MutableLiveData<UserChatForbiddenInfo> {
    /**
     * Separate calls give separate holders, so nothing is shared between them.
     */
    override fun invoke(): MutableLiveData<UserChatForbiddenInfo> =
        MutableLiveData<UserChatForbiddenInfo>()
}
