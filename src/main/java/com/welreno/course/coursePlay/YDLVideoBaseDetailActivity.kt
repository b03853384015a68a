/*
 * A base detail screen that gets its player from the subclass and also takes the player's
 * callbacks. The subclass calls initVideo once its player exists, to hook up the full-screen
 * button; otherwise the button does nothing here. Back first leaves a window full screen, and only
 * a second back closes the page. onPrepared sets isPlay; the remaining callbacks have empty bodies
 * for subclasses to override.
 */
package com.welreno.course.coursePlay

import androidx.appcompat.app.AppCompatActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/**
 * 带视频播放器的详情页：全屏按钮进入全屏，返回键先退出全屏；isPlay 记下播放器是否已开始播放
 */
abstract class YDLVideoBaseDetailActivity<T : GSYBaseVideoPlayer> : AppCompatActivity(), VideoAllCallBack {

    /** 播放器已经开始播放 */
    protected var isPlay = false

    abstract fun getGSYVideoPlayer(): T

    abstract fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder?

    /** 点了全屏按钮 */
    abstract fun clickForFullScreen()

    /** 是否随手机旋转自动横竖屏 */
    open fun getDetailOrientationRotateAuto(): Boolean = true

    fun initVideo() {
        getGSYVideoPlayer().fullscreenButton?.setOnClickListener {
            // The player goes full screen first, and then the subclass reacts in
            // clickForFullScreen.
            getGSYVideoPlayer().startWindowFullscreen(this, true, true)
            clickForFullScreen()
        }
    }

    override fun onBackPressed() {
        // backFromWindowFull returns true when it closed a full-screen player; that back press is
        // then used up and the page stays.
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressed()
    }

    override fun onPrepared(url: String?, vararg objects: Any) {
        // Nothing in this class sets it back to false.
        isPlay = true
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any) {}

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any) {}

    override fun onEnterFullscreen(url: String?, vararg objects: Any) {}

    override fun onQuitFullscreen(url: String?, vararg objects: Any) {}
}
