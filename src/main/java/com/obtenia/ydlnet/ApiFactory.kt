/*
 * Creates Retrofit service proxies for the address in YdlRetrofitUtils.BASE_JAVA_URL, with Gson
 * converting bodies and RxJava 2 calls subscribed on the io scheduler. The one-argument create
 * reuses one shared Retrofit, whose client runs YdlRetrofitUtils::withUser on each request. The
 * two-argument create builds a new Retrofit on every call, with only the interceptors of the
 * client it is given.
 */
package com.obtenia.ydlnet

import com.welreno.ydlcommon.http.YdlRetrofitUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.schedulers.Schedulers

/**
 * 建出 Java 服务端（YdlRetrofitUtils.BASE_JAVA_URL）的接口; each request names the signed-in user
 * as YdlRetrofitUtils' do.
 */
object ApiFactory {

    private var retrofit: Retrofit? = null
    private var baseUrl: String? = null

    @JvmStatic
    @Synchronized
    fun <T> create(service: Class<T>): T {
        // Checking the address on every call means a changed server address takes effect on the
        // next create. @Synchronized stops two threads from building at the same time.
        if (retrofit == null || baseUrl != YdlRetrofitUtils.BASE_JAVA_URL) {
            baseUrl = YdlRetrofitUtils.BASE_JAVA_URL
            retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl!!)
                    .client(OkHttpClient.Builder().addInterceptor(YdlRetrofitUtils::withUser).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
        }
        return retrofit!!.create(service)
    }

    /** The same service on a client of the caller's own (longer time-outs, for example). */
    @JvmStatic
    fun <T> create(service: Class<T>, client: OkHttpClient): T = Retrofit.Builder()
            .baseUrl(YdlRetrofitUtils.BASE_JAVA_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(service)
}
