/*
 * Handles the result of the confide payment dialog. On success it either opens the payment's
 * confideUrl in NewH5Activity or, when that URL is empty, starts the call through
 * WebServiceImpl.connectionJava. Errors are ignored.
 */
package com.obtenia.js

import android.app.Activity
import android.text.TextUtils

import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity

import confide.ConfidePay
import confide.ConfidePayListener

class ConfidePayCallback(
    private val confidePay: ConfidePay,
    private val impl: WebServiceImpl,
    private val id: Long?,
    private val type: Int?,
    private val activity: Activity,
    private val callType: String?
) : ConfidePayListener {
    override fun onSuccess() {
        if (TextUtils.isEmpty(confidePay.confideUrl)) {
            // A missing id becomes 0 and a missing type becomes 1. tellData is passed as null.
            impl.connectionJava(id ?: 0, type ?: 1, activity, null, callType)
        } else {
            NewH5Activity.start(
                activity,
                H5Params(confidePay.confideUrl!!, "")
            )
        }
    }

    override fun onError() {}

}
