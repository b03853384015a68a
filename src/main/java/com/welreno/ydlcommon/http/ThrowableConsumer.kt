package com.welreno.ydlcommon.http

import io.reactivex.functions.Consumer
import java.io.IOException

/**
 * Error handler of the Rx requests: hands on a text fit to show to the user.
 */
abstract class ThrowableConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        accept(when (t) {
            is CustomThrowable -> t.message ?: ""
            is IOException -> "网络异常，请检查网络"
            else -> t.message ?: "请求失败"
        })
    }

    abstract fun accept(msg: String)
}
