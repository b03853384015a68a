/*
 * Turns a request error into its message, using fixed fallback text when the throwable has none.
 */
package com.obtenia.ydlcommon.data.http

import io.reactivex.functions.Consumer

/**
 * 请求出错时回调 accept(msg)，msg 为出错原因
 */
abstract class ThrowableConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        accept(t.message ?: "网络异常，请稍后重试")
    }

    abstract fun accept(msg: String)
}
