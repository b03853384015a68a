/*
 * Contract for the course module: opening course pages, reporting play events and study time, and
 * controlling the course player. It extends ARouter's IProvider, so callers obtain an
 * implementation through an ARouter lookup. The two report methods take different id types, Int in
 * timeReport and Long in courseReport, so callers must convert accordingly.
 */
package com.obtenia.course.api

import android.app.Activity
import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface ICourseService : IProvider {
    fun startMyCourseActivity(context: Context)
    fun courseHome(context: Context)
    fun courseDetail(context: Context, courseId: String)
    fun toCourseLessonDetail(context: Context, courseId: String, lessonId: String)

    /**
     * 专题页
     */
    fun courseTopic(activity: Activity, name: String)

    /**
     * 上报课程学习时长
     */
    fun timeReport(events: Int, courseId: Int, duration: Int)

    /**
     * 上报基础事件播放、暂停、进入播放页、退出播放页
     */
    fun courseReport(events: Int, courseId: Long, lessonId: Long)

    /**
     * 跳转到课程播放页
     *
     * @param activity 上下文
     * @param skipType 0:普通播放页 1:回顾页
     */
    fun startCoursePlayPage(activity: Activity, skipType: Int)

    /**
     * 初始化课程播放生命周期
     */
    fun initCoursePlayLifeCircle(application: Application)

    /**
     * 处理作业按钮的逻辑
     *
     * @param courseId
     * @param lessonId
     */
    fun handleHomeworkButtonLogic(activity: Activity, courseId: String, lessonId: String)

    /**
     * 关闭删除播放器
     */
    fun closePlayer()

    fun pause()

    fun play()

    /**
     * 正在播放
     */
    fun isPlaying(): Boolean

    /**
     * 校验微信安装
     */
    fun checkInstallWechat(activity: Activity, url: String)

    /**
     * 方法描述：通知
     */
    fun sendLoginStatusToFlutter()
}
