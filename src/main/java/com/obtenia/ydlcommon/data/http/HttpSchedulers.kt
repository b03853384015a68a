package com.obtenia.ydlcommon.data.http

import android.content.Context
import android.net.ConnectivityManager
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Transformers shared by the requests: threads, the network check and unwrapping a reply.
 */
object HttpSchedulers {

    /** Requests on the io threads, answers on the main thread. */
    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Fails with an IOException before the request when the device has no network. */
    @JvmStatic
    fun <T> netCheck(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        Observable.defer {
            if (isConnected()) upstream else Observable.error<T>(IOException("网络连接失败，请检查网络"))
        }
    }

    /** The data of a reply with code 200; any other code fails with the reply's msg. */
    @JvmStatic
    fun <T> resultJavaData(): ObservableTransformer<BaseResponse<T>, T> = ObservableTransformer { upstream ->
        upstream.flatMap { response ->
            if (response.code == 200 && response.data != null) Observable.just(response.data)
            else Observable.error(IOException(response.msg ?: "请求失败(${response.code})"))
        }
    }

    /** Starts a chain with the fields of a parameter object as a string map. */
    @JvmStatic
    fun mapObservable(param: Any): Observable<Map<String, String>> = Observable.fromCallable {
        val gson = Gson()
        val map: Map<String, String>? = gson.fromJson(gson.toJson(param), object : TypeToken<Map<String, String>>() {}.type)
        map ?: emptyMap()
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val manager = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
