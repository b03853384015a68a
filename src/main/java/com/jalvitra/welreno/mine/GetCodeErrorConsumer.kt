/*
 * Shows a failed code-request message as a toast, then writes it with a prefix to the log
 * synchronously.
 */
package com.jalvitra.welreno.mine

import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.remind.ToastHelper

class GetCodeErrorConsumer : ThrowableConsumer(){
    override fun accept(msg: String) {
        ToastHelper.show(msg)
        LogHelper.getInstance().writeLogSync(String.format("获取验证码失败：%s",msg))
    }
}
