/*
 * Lets the user switch the backend environment between test, pre-release and release while the app
 * runs. Each button passes a key to changeUrl. changeUrl finishes the other activities, calls
 * every module's clear method and then rewrites the shared base URLs on YdlRetrofitUtils. After
 * half a second it starts MainActivity and closes this screen. The URL fields are global, so every
 * later reader sees the new values.
 */
package com.jalvitra.welreno.mine

import android.content.Intent
import android.os.Handler

import com.jalvitra.welreno.activity.MainActivity
import com.jalvitra.welreno.R
import com.jalvitra.welreno.http.AppHttpImpl
import com.jalvitra.welreno_atk8.ui.homepager.http.HomeHttp
import com.welreno.consultant.http.ExpertSearchHttpImpl
import com.welreno.course.course_special_list.http.CourseSpecialListHttpImpl
import com.welreno.fm.http.FMHttpImpl
import com.welreno.im.http.ImHttpImpl
import com.welreno.phonecall.http.PhoneCallHttpImpl
import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.home.http.TestHomeHttpImpl
import com.welreno.user.http.UserHttpImpl
import com.welreno.ydlcommon.ActivityManager
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.YdlCommonHttpImpl
import com.welreno.ydlcommon.http.YdlRetrofitUtils

import kotlinx.android.synthetic.main.activity_change_environment.*

class ChangeEnvironmentActivity:BaseActivity(){
    override fun layoutResId(): Int {
        return R.layout.activity_change_environment
    }

    override fun initDataAndEvent() {
        // The keys "test", "pre" and "release" must match the when branches in changeUrl; any
        // other string would change no URL but still restart the app.
        tv_debug.setOnClickListener {
            changeUrl("test")
        }
        tv_pre_release.setOnClickListener {
            changeUrl("pre")
        }
        tv_release.setOnClickListener {
            changeUrl("release")
        }
    }

    // The clears run before the URL assignments, and MainActivity is started only after both are
    // done.
    private fun changeUrl(environment:String) {
        ActivityManager.finishOtherActivity(this)
        clearApi()
        when(environment){
            "test"-> {
                YdlRetrofitUtils.POST = "https://testapp2.backend.example/v3/"
                YdlRetrofitUtils.H5_URL = "https://testh2.backend.example/"
                YdlRetrofitUtils.WEB_URL="https://testwebapp.portal.example/"
                YdlRetrofitUtils.BASE_JAVA_URL = "http://testdelivery.backend.example/"
                YdlRetrofitUtils.SERVER_COUPON_URL = "https://testapi.portal.example/"
                YdlRetrofitUtils.SERVER_TEMP_JAVA_URL="http://203.0.113.10:8082/api/"
                YdlRetrofitUtils.SERVER_API_JAVA_URL ="http://203.0.113.10:8888/api/"

            }
            "pre"-> {
                YdlRetrofitUtils.POST = "https://preapp.backend.example/v3/"
                YdlRetrofitUtils.H5_URL = "https://preh.backend.example/"
            }
            "release"-> {
                YdlRetrofitUtils.POST = "https://app2.backend.example/v3/"
                YdlRetrofitUtils.H5_URL = "https://h2.backend.example/"
                YdlRetrofitUtils.WEB_URL="https://webapp.portal.example/"
                YdlRetrofitUtils.BASE_JAVA_URL = "http://delivery.backend.example/"
                YdlRetrofitUtils.SERVER_COUPON_URL = "http://api.portal.example/"
                YdlRetrofitUtils.SERVER_TEMP_JAVA_URL="https://dc.portal.example/api/"
                YdlRetrofitUtils.SERVER_API_JAVA_URL ="https://api.portal.example/api/"
            }
        }
        // Handler() posts to the current thread's looper, here the main thread. The 500 ms delay
        // puts the restart after the calls above, and finish() then leaves MainActivity as the new
        // screen.
        Handler().postDelayed({
            val intent = Intent(this@ChangeEnvironmentActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        },500)
    }

    // The list is fixed, so a module missing from it is not reset when the environment changes.
    private fun clearApi() {
        AppHttpImpl.clearAppApi()
        CourseSpecialListHttpImpl.clearCourseSpecialListApi()
        PhoneCallHttpImpl.clearPhoneCallApi()
        TestRetrofitApi.clearTestRetrofitApi()
        FMHttpImpl.clearFMApi()
        YdlCommonHttpImpl.clearYdlCommonApi()
        UserHttpImpl.clearUserApi()
        TestHomeHttpImpl.clearTestHomeApi()
        ExpertSearchHttpImpl.clearSearchApi()
        ImHttpImpl.clearImApi()
        RetrofitProvider.clearRetrofit()
        YdlRetrofitUtils.clearRxRetrofit()
        HomeHttp.clearHomPagerApi()
    }
}
