/*
 * Runs an action once after a number of seconds and keeps the timer in shared companion state so
 * that stop can cancel it.
 */
package com.welreno.ydlcommon.utils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 计时器创建
 */
class YDLTimer {


    interface AsyncObjecyer {
        fun doAsyncAction()
    }

    companion object {

        private var timeDisposable: Disposable? = null

        fun start(asyncObjecyer: AsyncObjecyer, time: Long) {
            // The action runs on RxJava's computation thread, not the main thread, and it replaces
            // any timer stored earlier.
            timeDisposable = Observable.timer(time, TimeUnit.SECONDS).subscribe { asyncObjecyer.doAsyncAction() }
        }

        fun stop() {
            if (timeDisposable != null && !timeDisposable!!.isDisposed)
                timeDisposable!!.dispose()
        }

    }

}
