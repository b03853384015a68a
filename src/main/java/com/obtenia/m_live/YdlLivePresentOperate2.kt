/*
 * Singleton factory that returns a new, empty MutableLiveData carrying a Bundle on every call.
 */
package com.obtenia.m_live

import android.os.Bundle
import androidx.lifecycle.MutableLiveData

internal object YdlLivePresentOperate2 : () -> MutableLiveData<Bundle> {
    override fun invoke(): MutableLiveData<Bundle> =
        MutableLiveData<Bundle>()
}
