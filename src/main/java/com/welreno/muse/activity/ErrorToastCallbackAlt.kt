package com.welreno.muse.activity

import com.obtenia.ydlcommon.data.http.ContentTypes
import toast.ErrorToast

/**
 * Shows the error text of a failed meditation detail request as a toast.
 */
class ErrorToastCallbackAlt:ContentTypes(){
    override fun accept(t: String){
        ErrorToast.show(t)
    }

}
