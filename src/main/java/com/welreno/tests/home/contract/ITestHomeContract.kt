/*
 * Sources for the test home screen: every section at once, and one replacement daily-pick section.
 */
package com.welreno.tests.home.contract

import com.welreno.tests.home.bean.TestHomeDataBean
import io.reactivex.Observable

class ITestHomeContract {
    interface Model {
        /** 测评主页的各分区 */
        fun newHomeRequest(): Observable<List<TestHomeDataBean>>

        /** 每日精选换一换 */
        fun dailyChange(): Observable<TestHomeDataBean>
    }
}
