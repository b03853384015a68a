/*
 * Error consumer that shows each message it receives as an error toast.
 */
package com.welreno.muse.activity

import com.welreno.ydlcommon.http.ThrowableConsumer
import toast.ErrorToast

class ErrorToastCallback : ThrowableConsumer() {
    override fun accept(msg: String) {
        ErrorToast.show(msg)
    }
}
