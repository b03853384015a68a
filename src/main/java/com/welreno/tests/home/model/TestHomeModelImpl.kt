/*
 * Builds the home screen's two requests: each sends a TestHomeParam through
 * TestHomeDataManager.http and composes the result with RxUtils.resultData().
 */
package com.welreno.tests.home.model

import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.contract.ITestHomeContract
import com.welreno.tests.home.http.TestHomeDataManager
import com.welreno.tests.home.param.TestHomeParam
import com.welreno.ydlcommon.http.RxUtils

import io.reactivex.Observable

class TestHomeModelImpl : ITestHomeContract.Model {

    override fun newHomeRequest(): Observable<List<TestHomeDataBean>> {
        return TestHomeDataManager.http.newHomeRequest(TestHomeParam(0))
            .compose(RxUtils.resultData())
    }

    override fun dailyChange(): Observable<TestHomeDataBean> {
        // Differs from newHomeRequest only in the endpoint called and in sending type 1 instead of
        // 0.
        return TestHomeDataManager.http.dailyChange(TestHomeParam(1))
            .compose(RxUtils.resultData())
    }
}
