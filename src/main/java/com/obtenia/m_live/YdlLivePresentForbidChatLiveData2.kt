/*
 * Singleton factory that returns a new MutableLiveData of String, with no value, per call.
 */
package com.obtenia.m_live

import androidx.lifecycle.MutableLiveData

internal object YdlLivePresentForbidChatLiveData2 : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> =
        MutableLiveData<String>()
}
