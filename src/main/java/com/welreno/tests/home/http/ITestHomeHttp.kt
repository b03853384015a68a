/*
 * Request shapes behind the home data: both take a TestHomeParam and answer in a BaseResponse,
 * with a list of sections or a single daily section.
 */
package com.welreno.tests.home.http

import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.param.TestHomeParam
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable

interface ITestHomeHttp {
    fun newHomeRequest(testHomeParam: TestHomeParam): Observable<BaseResponse<List<TestHomeDataBean>>>

    fun dailyChange(testHomeParam: TestHomeParam): Observable<BaseResponse<TestHomeDataBean>>
}
