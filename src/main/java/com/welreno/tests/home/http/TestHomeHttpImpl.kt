/*
 * Provides the single HTTP client for the test home screen. Each request turns a TestHomeParam
 * into a string map with RxUtils.mapObservable, then flatMaps that map into a call on a cached
 * Retrofit TestHomeApi. clearTestHomeApi drops the cached proxy, so the next request builds it
 * again from RetrofitProvider's current Retrofit.
 */
package com.welreno.tests.home.http

import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.param.TestHomeParam
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.RxUtils

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.HashMap

class TestHomeHttpImpl private constructor(): ITestHomeHttp {

    private var testHomeApi : TestHomeApi? = null

    /**
     * INSTANCE is built once, the first time Holder is accessed, and getInstance always returns
     * it.
     */
    object Holder {
        val INSTANCE = TestHomeHttpImpl()
    }

    companion object {
        fun getInstance(): TestHomeHttpImpl {
            return Holder.INSTANCE
        }

        fun clearTestHomeApi(){
            Holder.INSTANCE.testHomeApi = null
        }

    }

    /**
     * Creates the proxy on first use or after clearTestHomeApi, and otherwise reuses the cached
     * one.
     */
    private fun getTestHomeApi(): TestHomeApi {
        if (testHomeApi == null) {
            testHomeApi = RetrofitProvider.getRetrofit().create(TestHomeApi::class.java)
        }
        return testHomeApi!!
    }

    /**
     * 获取新首页接口
     */
    override fun newHomeRequest(testHomeParam: TestHomeParam): Observable<BaseResponse<List<TestHomeDataBean>>> {

        // The API call runs only once the param has been mapped, so it waits for that emission.
        return RxUtils.mapObservable(testHomeParam)
            .flatMap(Function<HashMap<String, String>, Observable<BaseResponse<List<TestHomeDataBean>>>>{
                        map ->
                        getTestHomeApi().newHome(map)
            })
    }

    /**
     * 每日一签换一换
     */
    override fun dailyChange(testHomeParam: TestHomeParam): Observable<BaseResponse<TestHomeDataBean>> {
        return RxUtils.mapObservable(testHomeParam)
            .flatMap{
                map -> getTestHomeApi().dailySelection(map)
            }
    }
}
