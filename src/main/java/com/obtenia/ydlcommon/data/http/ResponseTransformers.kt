/*
 * Shared RxJava steps for requests: turning a command into form fields, switching threads and
 * unwrapping an ApiResponse. resultJavaData passes on the data only when code is the string "200"
 * and data is not null. Otherwise it fails with an ApiException that carries the code.
 */
package com.obtenia.ydlcommon.data.http

import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 请求的公共处理：命令转成表单字段、线程切换、从 ApiResponse 取出数据（code "200" 为成功，否则按 msg 出错）
 */
object ResponseTransformers {

    /** 命令对象的字段（非空）作为表单字段 */
    @JvmStatic
    fun mapObservable(param: Any?): Observable<Map<String, String>> =
            Observable.fromCallable { YdlRetrofitUtils.getMaps(param) }

    /** 没有网络时不发请求，直接出错 */
    @JvmStatic
    fun <T> netCheck(): ObservableTransformer<T, T> = com.welreno.ydlcommon.http.RxUtils.netCheck()

    /** 在 io 线程请求，在主线程交给 view */
    @JvmStatic
    fun <T> applySchedulers(view: Any?): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The same transformer as resultJavaData, under a second name.
     */
    @JvmStatic
    fun <T> resultData(): ObservableTransformer<ApiResponse<T>, T> = resultJavaData()

    @JvmStatic
    fun <T> resultJavaData(): ObservableTransformer<ApiResponse<T>, T> = ObservableTransformer { upstream ->
        upstream.flatMap { response ->
            if (response.code == "200" && response.data != null) {
                Observable.just(response.data)
            } else {
                // Also reached when the code is "200" but data is null, so the caller gets an
                // ApiException with code "200". A null msg becomes the fixed fallback text.
                Observable.error(ApiException(response.code, response.msg ?: "请求失败"))
            }
        }
    }

    /** 服务器返回的失败 */
    class ApiException(val code: String?, message: String) : RuntimeException(message)
}
