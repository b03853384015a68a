/*
 * Gives this module one entry point to other modules' services, with each service fetched from
 * ServiceLocator and cast to its interface. Most members only forward to one of those services.
 * Some return an Intent or DialogFragment for the caller to use, while others start the activity
 * themselves or send a playback command. Every getter and method first offers the call to
 * PatchProxy with its arguments; when the result is supported, that result is returned or the body
 * is skipped. The only state held here is changeQuickRedirect.
 */
package com.welreno.dynamic.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.confide.api.IConfideService
import com.obtenia.course.api.ICourseService
import config.UrlConfig
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.consultant.api.IConsultantService
import com.welreno.dynamic.api.IDynamicService
import com.welreno.fm.api.service.IFMService
import com.welreno.im.api.service.IImService
import com.welreno.tests.api.service.ITestsApiService
import com.welreno.user.api.bean.LoginSession
import com.welreno.user.api.service.IAppService
import com.welreno.user.api.service.IUserService

/**
 * Routes calls from this module to other modules' services. Each getter asks ServiceLocator
 * again on every access, so nothing is cached here.
 */
object DynamicNavigator {
    val imService: IImService
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16884, arrayOf<Class<*>>(), IImService::class.java)
            // If the patch result or ServiceLocator.provide yields null, the cast to the non-null
            // IImService throws instead of returning null. The same holds for every service getter
            // below.
            return (if (result.isSupported) result.result else ServiceLocator.provide(IImService::class.java)) as IImService
        }

    val userService: IUserService
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16886, arrayOf<Class<*>>(), IUserService::class.java)
            return (if (result.isSupported) result.result else ServiceLocator.provide(IUserService::class.java)) as IUserService
        }

    val appService: IAppService
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16885, arrayOf<Class<*>>(), IAppService::class.java)
            return (if (result.isSupported) result.result else ServiceLocator.provide(IAppService::class.java)) as IAppService
        }

    val dynamicService: IDynamicService
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16887, arrayOf<Class<*>>(), IDynamicService::class.java)
            return (if (result.isSupported) result.result else ServiceLocator.provide(IDynamicService::class.java)) as IDynamicService
        }

    val fmService: IFMService
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16890, arrayOf<Class<*>>(), IFMService::class.java)
            return (if (result.isSupported) result.result else ServiceLocator.provide(IFMService::class.java)) as IFMService
        }

    val courseService: ICourseService
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16888, arrayOf<Class<*>>(), ICourseService::class.java)
            return (if (result.isSupported) result.result else ServiceLocator.provide(ICourseService::class.java)) as ICourseService
        }

    val testsService: ITestsApiService
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16889, arrayOf<Class<*>>(), ITestsApiService::class.java)
            return (if (result.isSupported) result.result else ServiceLocator.provide(ITestsApiService::class.java)) as ITestsApiService
        }

    val consultService: IConsultantService
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16891, arrayOf<Class<*>>(), IConsultantService::class.java)
            return (if (result.isSupported) result.result else ServiceLocator.provide(IConsultantService::class.java)) as IConsultantService
        }

    val confideService: IConfideService
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16892, arrayOf<Class<*>>(), IConfideService::class.java)
            return (if (result.isSupported) result.result else ServiceLocator.provide(IConfideService::class.java)) as IConfideService
        }

    /**
     * This is the only nullable getter. A patched result may be null, and otherwise the value
     * comes from userService, which means a fresh locator lookup on each read.
     */
    val userInfo: LoginSession.UserInfo?
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16896, arrayOf<Class<*>>(), LoginSession.UserInfo::class.java)
            if (result.isSupported) {
                return result.result as LoginSession.UserInfo?
            }
            return userService.userInfo
        }

    //--------------登录,修改用户信息
    val isLogin: Boolean
        get() {
            // A patched result is cast straight to Boolean, so a null result throws rather than
            // reading as false.
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16895, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return userService.isLogin()
        }

    /**
     * The web host is used verbatim as a prefix and no separator is added: a host value H gives H
     * + "experts/".
     */
    val shareExpertHost: String
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16894, arrayOf<Class<*>>(), String::class.java)
            if (result.isSupported) {
                return result.result as String
            }
            return UrlConfig.getWebHost() + "experts/"
        }

    /**
     * This uses the same prefix rule as shareExpertHost but a different suffix: host H gives H +
     * "jy/experts/".
     */
    val expertHost: String
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16893, arrayOf<Class<*>>(), String::class.java)
            if (result.isSupported) {
                return result.result as String
            }

            return UrlConfig.getWebHost() + "jy/experts/"
        }

    fun expertSearchIntent(activity: Activity, category: Int, showType: Int, isInitShowHot: Boolean): Intent? {
        // For PatchProxy, the Int arguments are boxed and the Boolean is packed as a byte, 1 or 0.
        // For the service call, category is turned into its decimal string, so 3 becomes "3", and
        // the nullable Intent is returned as is.
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, Integer.valueOf(category), Integer.valueOf(showType), (if (isInitShowHot) 1 else 0).toByte()), this, changeQuickRedirect, false, 16902, arrayOf<Class<*>>(Activity::class.java, Integer.TYPE, Integer.TYPE, Boolean::class.javaPrimitiveType!!), Intent::class.java)
        if (result.isSupported) {
            return result.result as Intent?
        }
        return consultService.expertSearchIntent(activity, category.toString(), showType, isInitShowHot)
    }

    fun inputPhoneIntent(activity: Activity, smsAction: String): Intent {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, smsAction), this, changeQuickRedirect, false, 16899, arrayOf<Class<*>>(Activity::class.java, String::class.java), Intent::class.java)
        if (result.isSupported) {
            return result.result as Intent
        }
        // smsAction is forwarded unchanged, and the Intent is returned without being started.
        return userService.inputPhoneIntent(activity, smsAction)
    }

    fun loginWayIntent(activity: Activity): Intent {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 16897, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)
        if (result.isSupported) {
            return result.result as Intent
        }
        return userService.loginWayIntent(activity)
    }

    fun loginByOneKeyLogin(context: Context, isOpenDialog: Boolean): Boolean {
        // The flag travels to PatchProxy as a byte, true as 1 and false as 0, and the Boolean from
        // userService is returned unchanged.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, (if (isOpenDialog) 1 else 0).toByte()), this, changeQuickRedirect, false, 16919, arrayOf<Class<*>>(Context::class.java, Boolean::class.javaPrimitiveType!!), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return userService.loginByOneKeyLogin(context, isOpenDialog)
    }


    //--------------主页
    fun mainIntent(activity: Activity) {
        // Unlike the Intent-returning methods above, this starts the main screen at once from the
        // given activity and returns nothing.
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 16900, arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
            return
        }
        activity.startActivity(appService.mainIntent(activity))


    }

    fun mainIntent(activity: Activity, tab: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, Integer.valueOf(tab)), this, changeQuickRedirect, false, 16901, arrayOf<Class<*>>(Activity::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        // The tab is passed through unchanged, and the third argument is always false.
        activity.startActivity(appService.mainIntent(activity, tab, false))


    }

    fun personalInfoIntent(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 16898, arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
            return
        }
        // This starts the screen immediately, just as mainIntent does, so callers get no Intent to
        // adjust.
        activity.startActivity(appService.personalInfoIntent(activity))
    }

    //--------------充值
    fun rechargeIntent(activity: Activity) {
        // The recharge screen is started at once from the given activity, and nothing is returned
        // to the caller.
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 16908, arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
            return
        }
        activity.startActivity(appService.rechargeIntent(activity))
    }

    ////------------选择图片
    fun showSelector(activity: Activity, requestCode: Int) {
        // requestCode is forwarded unchanged to imService, and this method itself returns nothing.
        if (PatchProxy.proxy(arrayOf<Any?>(activity, Integer.valueOf(requestCode)), this, changeQuickRedirect, false, 16917, arrayOf<Class<*>>(Activity::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        imService.showSelector(activity, requestCode)
    }

    val fmId: Int
        get() {
            // The patched value is cast to Int, so a null patched result throws. Otherwise the
            // value is read from fmService on each access.
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16907, arrayOf<Class<*>>(), Integer.TYPE)
            if (result.isSupported) {
                return result.result as Int
            }
            return fmService.fmId
        }

    //--------------跳转到fm
    fun fmDetailIntent(activity: Activity, fmId: Int): Intent {
        // The parameter fmId shadows the fmId property, so the value passed to fmService is the
        // caller's argument, not fmService's current id.
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, Integer.valueOf(fmId)), this, changeQuickRedirect, false, 16906, arrayOf<Class<*>>(Activity::class.java, Integer.TYPE), Intent::class.java)
        if (result.isSupported) {
            return result.result as Intent
        }

        return fmService.fmDetailIntent(activity, fmId)
    }

    val isFmPlaying: Boolean
        get() {
            // Each read asks fmService again, so the value can change between two reads.
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16911, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
            if (result.isSupported) {
                return result.result as Boolean
            }

            return fmService.isPlaying
        }

    fun rePlayFM() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16915, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        // Unlike playCourse and pauseCourse, the FM commands are sent without first checking the
        // playing state.
        fmService.replay()
    }

    fun pauseFm() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16916, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        // Pausing is unconditional and goes straight to fmService.
        fmService.pause()
    }


    //--------------启动课程播放
    fun startCoursePlayPage(activity: Activity) {
        // The second argument to startCoursePlayPage is always 1 here, and callers cannot choose
        // it.
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 16918, arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
            return
        }

        courseService.startCoursePlayPage(activity, 1)
    }

    val isCoursePlaying: Boolean
        get() {
            // This is also read inside playCourse and pauseCourse, so a patch to this getter
            // changes what those two methods decide.
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16912, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
            if (result.isSupported) {
                return result.result as Boolean
            }

            return courseService.isPlaying()
        }

    fun playCourse() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16913, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        // play is sent only when isCoursePlaying reads false, so a second call during playback
        // does nothing. The check and the command each do their own locator lookup.
        if (!isCoursePlaying) courseService.play()
    }

    fun pauseCourse() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16914, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        // This mirrors playCourse: pause is sent only while isCoursePlaying reads true.
        if (isCoursePlaying) courseService.pause()
    }


    //-------------------测试H5
    fun testResultH5(testResultId: Int) {
        // The id is turned into its decimal string before it is forwarded, so 42 becomes "42".
        // Nothing is returned to the caller.
        if (PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(testResultId)), this, changeQuickRedirect, false, 16903, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        testsService.testH5Result(testResultId.toString())
    }

    fun testDetailH5(testId: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(testId)), this, changeQuickRedirect, false, 16904, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        // As in testResultH5, the int id is passed as its decimal string.
        testsService.testDetailH5(testId.toString())
    }

    //--------start p2p session---
    fun startChat(activity: AppCompatActivity, toUid: String) {
        // This takes an AppCompatActivity, a narrower type than the Activity the other methods
        // accept.
        if (PatchProxy.proxy(arrayOf<Any?>(activity, toUid), this, changeQuickRedirect, false, 16910, arrayOf<Class<*>>(AppCompatActivity::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }

        // toUid is passed through unchanged.
        imService.startP2PSession(activity, toUid)
    }//------------电话webView--------

    fun phoneCallIntent(activity: Activity): Intent {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 16905, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)
        if (result.isSupported) {
            return result.result as Intent
        }

        // The Intent is returned unstarted, so the caller decides when to launch it.
        return confideService.phoneCallIntent(activity)
    }

    fun phoneCallFragment(head: String, callId: String): DialogFragment {
        val result = PatchProxy.proxy(arrayOf<Any?>(head, callId), this, changeQuickRedirect, false, 16909, arrayOf<Class<*>>(String::class.java, String::class.java), DialogFragment::class.java)
        if (result.isSupported) {
            return result.result as DialogFragment
        }
        // head and callId are forwarded unchanged. The fragment is returned without being shown,
        // so the caller has to show it.
        return confideService.phoneCallFragment(head, callId)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
