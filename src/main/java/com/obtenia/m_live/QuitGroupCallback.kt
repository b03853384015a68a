/*
 * Passed to quitGroup by the controller; neither outcome changes any state.
 */
package com.obtenia.m_live

import com.tencent.imsdk.v2.V2TIMCallback

class QuitGroupCallback : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        "quitGroup onError:$code,$desc"
    }

    override fun onSuccess() {

    }
}
