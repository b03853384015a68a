/*
 * Singleton factory that returns a new, empty MutableLiveData of String-to-Any maps on every call.
 */
package com.obtenia.m_live

import androidx.lifecycle.MutableLiveData

internal object YdlLivePresentOperateMap2 : () -> MutableLiveData<Map<String, Any>> {
    override fun invoke(): MutableLiveData<Map<String, Any>> =
        MutableLiveData<Map<String, Any>>()
}
