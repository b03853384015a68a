package com.welreno.course.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route

import com.welreno.course.CourseActivity
import com.welreno.course.courseNew.CourseTopicActivity
import com.welreno.router.course.ICourseRouter
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.course.CoursePlayer

@Route(path = "/course/CourseRouter")
class CourseRouterImp : ICourseRouter {

    override fun init(context: Context?) {
    }

    override fun toCourseList(context: Context, tab: Int) {
        CourseActivity.start(context, tab)
    }

    override fun courseIntent(activity: Activity): Intent {
        return CourseActivity.newIntent(activity)
    }

    override fun closePlayer() {
        // Only a playing player is destroyed; a paused one stays alive after this call.
        if (CoursePlayer.isPlaying()) {
            // Uses the application context so teardown does not depend on any activity still being
            // alive.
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

    /**
     * This overload also passes the splash flag through to CourseActivity.
     */
    override fun courseIntent(context: Context, isSplash: Boolean): Intent {
        return CourseActivity.newIntent(context, isSplash)
    }

    override fun courseTopic(activity: Activity, id: String) {
        CourseTopicActivity.start(activity, id)
    }

}
