/*
 * Singleton factory returning a new Boolean MutableLiveData that starts with an explicit null.
 */
package com.obtenia.m_live

import androidx.lifecycle.MutableLiveData

internal object YdlLivePresentIndependentSaleLiveData2 :
    () -> MutableLiveData<Boolean> {
    /**
     * Passing null sets an initial value, so observers are sent null once.
     */
    override fun invoke(): MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(null)
}
