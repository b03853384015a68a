/*
 * Error consumer that shows each received message through ErrorToast.show.
 */
package com.welreno.muse.activity

import com.welreno.ydlcommon.http.ThrowableConsumer
import toast.ErrorToast

class ErrorToastCallbackAlt:ThrowableConsumer(){
    override fun accept(msg: String){
        ErrorToast.show(msg)
    }

}
