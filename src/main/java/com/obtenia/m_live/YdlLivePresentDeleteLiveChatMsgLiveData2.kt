/*
 * Singleton factory that returns a new MutableLiveData of Boolean, unset, on each call.
 */
package com.obtenia.m_live

import androidx.lifecycle.MutableLiveData

internal object YdlLivePresentDeleteLiveChatMsgLiveData2 : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
}
