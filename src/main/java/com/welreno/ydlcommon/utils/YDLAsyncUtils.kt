/*
 * Runs a caller-supplied action on RxJava's IO scheduler and, for the result variant, hands the
 * outcome back on the Android main thread. A failure in the action reaches the caller as a null
 * result or is dropped.
 */
package com.welreno.ydlcommon.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 简易异步执行工具类
 */
class YDLAsyncUtils {

    interface AsyncObjecyerResult {
        fun doAsyncAction(): Any

        @Throws(IllegalAccessException::class, NoSuchFieldException::class)
        fun asyncResult(obj: Any?)
    }

    interface AsyncObjecyer {
        fun doAsyncAction()
    }

    companion object {

        fun asyncAsResult(asyncObjecyer: AsyncObjecyerResult) {
            // If doAsyncAction throws, the error handler calls asyncResult(null), so a null result
            // means the action failed.
            Observable.just(asyncObjecyer).subscribeOn(Schedulers.io())
                    .map { asyncObjecyer.doAsyncAction() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        asyncObjecyer.asyncResult(result)
                    }, { throwable ->
                        asyncObjecyer.asyncResult(null)
                    })
        }

        fun async(asyncObjecyer: AsyncObjecyer) {
            Observable.just(asyncObjecyer).subscribeOn(Schedulers.io())
                    .map {
                        it.doAsyncAction()
                        true
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    // 结果与异常均不做处理
                    .subscribe({ }, { })
        }


        fun delayAsync(asyncObjecyer: AsyncObjecyer, delay: Long) {
            // The delay is counted in seconds on RxJava's default timer scheduler; when it fires,
            // async moves the work to the IO scheduler.
            Observable.timer(delay, TimeUnit.SECONDS).subscribe { aLong -> async(asyncObjecyer) }
        }
    }

}
