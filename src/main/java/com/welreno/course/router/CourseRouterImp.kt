/*
 * Serves as both the course router and the course service under one ARouter path, so other modules
 * reach course pages, the shared CoursePlayer and progress reporting through this object. Page
 * methods either start activities directly or navigate by ARouter path. Player methods hand off to
 * CoursePlayer, whose context is set by initCoursePlayLifeCircle. Network calls go through a
 * lazily built NetApiStore and run on HttpSchedulers. Report results and errors are dropped, while
 * lesson navigation fetches the catalog first and then opens the matching section.
 */
package com.welreno.course.router

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import api.StudyApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.obtenia.course.api.ICourseService
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.data.http.HttpSchedulers

import com.welreno.course.CourseActivity
import com.welreno.course.CourseUrls
import com.welreno.course.StudyActivity
import com.welreno.course.courseNew.CourseTopicActivity
import com.welreno.course.coursePlay.AudioPlayActivity
import com.welreno.course.coursePlay.CoursePlayVideoActivity
import com.welreno.course.imageText.ImageTextPlayActivity
import com.welreno.course.net.NetApiStore
import com.welreno.router.course.ICourseRouter
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.course.CoursePlayer
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import coursenav.CourseNavigator
import okhttp3.MediaType
import okhttp3.RequestBody
import toast.ToastUtil3

/**
 * 课程模块的路由，也是它的服务（ICourseService）：页面、播放器、上报
 */
@Route(path = "/course/CourseRouter")
class CourseRouterImp : ICourseRouter, ICourseService {

    /**
     * Built on first use from the shared Rx Retrofit, with its base URL set to BASE_JAVA_URL, so
     * both report endpoints resolve against that host.
     */
    private val netApiStore: NetApiStore by lazy {
        YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.BASE_JAVA_URL).build()
            .create(NetApiStore::class.java)
    }

    override fun init(context: Context?) {
    }

    override fun toCourseList(context: Context, tab: Int) {
        CourseActivity.start(context, tab)
    }

    override fun courseIntent(activity: Activity): Intent {
        return CourseActivity.newIntent(activity)
    }

    override fun closePlayer() {
        // The player is torn down only while it is playing; a player that is not playing is not
        // destroyed by this call.
        if (CoursePlayer.isPlaying()) {
            CoursePlayer.onDestroy(YdlCommonApp.getApp())
        }
    }

    override fun isPlaying(): Boolean {
        return CoursePlayer.isPlaying()
    }

    override fun play() {
        CoursePlayer.play()
    }

    override fun pause() {
        CoursePlayer.pause()
    }

    override fun startCoursePlayPage(activity: Activity, from: Int) {
        CoursePlayer.startCoursePlayActivity(activity, from)
    }

    override fun courseIntent(context: Context, isSplash: Boolean): Intent {
        return CourseActivity.newIntent(context, isSplash)
    }

    override fun courseTopic(activity: Activity, id: String) {
        CourseTopicActivity.start(activity, id)
    }

    override fun startMyCourseActivity(context: Context) {
        ARouter.getInstance().build("/course/study").navigation(context)
    }

    override fun courseHome(context: Context) {
        ARouter.getInstance().build("/course/home").navigation(context)
    }

    override fun courseDetail(context: Context, courseId: String) {
        // The course id is appended directly to the detail URL, with no separator or encoding
        // added here.
        NewH5Activity.start(context, H5Params(CourseUrls.getCourseDetailUrl() + courseId))
    }

    /**
     * 取课程的目录，打开 lessonId 这一小节的播放页（按小节的类型）
     */
    @SuppressLint("CheckResult")
    override fun toCourseLessonDetail(context: Context, courseId: String, lessonId: String) {
        // There is no retry. A code other than "200", or null data, shows the server message as a
        // toast, and a request error shows the throwable's message.
        StudyApi.getCourseCatalogList(courseId)
            .compose(HttpSchedulers.applySchedulers())
            .subscribe({ response ->
                if ("200" == response.code && response.data != null) {
                    val sections = CourseNavigator.parseChapters(response.data)
                    // chapterId is compared as a string, so lessonId "57" matches a section whose
                    // chapterId is 57. When nothing matches, indexOfFirst gives -1, and that value
                    // is passed to openSection unchanged.
                    CourseNavigator.openSection(context, sections, sections.indexOfFirst { it.chapterId.toString() == lessonId })
                } else {
                    ToastUtil3.showToast(response.msg)
                }
            }, { ToastUtil3.showToast(it.message) })
    }

    @SuppressLint("CheckResult")
    override fun timeReport(events: Int, courseId: Int, duration: Int) {
        // Fire-and-forget: duration is sent under the key watchTime, and both the success and
        // error handlers ignore the outcome.
        netApiStore.timeReport(mapOf("events" to events, "courseId" to courseId, "watchTime" to duration))
            .compose(HttpSchedulers.applySchedulers())
            .subscribe({}, {})
    }

    @SuppressLint("CheckResult")
    override fun courseReport(events: Int, courseId: Long, lessonId: Long) {
        // Unlike timeReport, this call serializes the map to JSON with Gson and posts it as a raw
        // application/json body; lessonId travels under the key chapterId.
        val body = Gson().toJson(mapOf("events" to events, "courseId" to courseId, "chapterId" to lessonId))
        netApiStore.courseReport(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
            .compose(HttpSchedulers.applySchedulers())
            .subscribe({}, {})
    }

    override fun initCoursePlayLifeCircle(application: Application) {
        // The application is stored as the player's context; closePlayer passes YdlCommonApp's app
        // instance instead.
        CoursePlayer.mContext = application
    }

    /**
     * 课程播放页里的 H5 要显示作业按钮：JsMethod 传来的是按钮的文字和作业页地址
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun handleHomeworkButtonLogic(activity: Activity, text: String, url: String) {
        // Only these three play page types show the button; any other activity is ignored without
        // notice.
        when (activity) {
            is AudioPlayActivity -> activity.showHomeworkButton(text, url)
            is CoursePlayVideoActivity -> activity.showHomeworkButton(text, url)
            is ImageTextPlayActivity -> activity.showHomeworkButton(text, url)
        }
    }

    /**
     * url 是回给 H5 的 js（微信是否安装）；学习页的 H5 在它的 tab 里
     */
    override fun checkInstallWechat(activity: Activity, url: String) {
        // Any activity other than StudyActivity is ignored, so the JS callback reaches only the
        // study page's H5.
        if (activity is StudyActivity) {
            activity.callJSFunc(url)
        }
    }

    /**
     * 课程模块没有 Flutter 页面，没有要通知的
     */
    override fun sendLoginStatusToFlutter() {
    }
}
