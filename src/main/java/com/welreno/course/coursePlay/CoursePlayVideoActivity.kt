/*
 * Plays one course chapter's video above that chapter's web page and lets the user move through
 * the course's chapter list. `start` packs the list and start index into the intent. `onCreate`
 * unpacks them and sets up the inline player and the web view. Chapter switches from the list
 * dialog, the inline player or the fullscreen player all update `mPosition`, `mCourseCatalogBean`,
 * the titles and the page. Progress ticks and completions go through `courseReport`. Leaving while
 * playing can hand the player to a float window, and then `onDestroy` leaves playback running.
 */
package com.welreno.course.coursePlay

import com.obtenia.ydlcommon.utils.Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.webview.TellData
import com.obtenia.webview.WebViewHelper
import com.obtenia.ydlcommon.bean.ShareData
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.HttpSchedulers
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.ActivityManager
import com.obtenia.ydlcommon.utils.ScreenUtils2
import com.obtenia.ydlcommon.view.dialog.YDLShareDialog
import com.welreno.course.CourseUrls
import com.welreno.course.R
import com.welreno.course.bean.CourseCatalogBean
import com.welreno.course.coursePlay.video.FloatVideoHelper
import com.welreno.course.coursePlay.video.YdlListGSYVideoPlayer
import com.welreno.course.widget.CourseListDialog
import com.welreno.course.widget.CourseSpeedDialog
import com.welreno.user.api.service.IUserService
import api.StudyApi
import com.obtenia.media.view.FloatPlayerManager
import kotlinx.android.synthetic.main.activity_course_play_video.*
import logger.CallLogger
import observer.ApiObserver
import permission.OverlayPermissionUtils
import com.obtenia.m_live.PermissionResultListener
import coursenav.CourseNavigator
import record.StudyRecorder
import com.obtenia.ydlcommon.modular.ServiceLocator
import studytime.StudyTimeRecorder
import toast.ToastUtil3
import urlutil.UrlUtils
import java.util.Locale

@Route(path = "/course/play")
class CoursePlayVideoActivity : YDLVideoBaseDetailActivity<StandardGSYVideoPlayer>() {
    /**
     * The chapter now shown; kept in step with `mPosition` and used for titles, report ids, speed
     * rules, study time and sharing.
     */
    private var mCourseCatalogBean: CourseCatalogBean? = null
    /**
     * Chapters the player is set up with; replaced by the fetched catalog when the list dialog is
     * opened.
     */
    private var mCourseCatalogBeanList: MutableList<CourseCatalogBean> = mutableListOf()
    private var mCourseListDialog: CourseListDialog? = null
    /**
     * Index of the playing chapter in `mCourseCatalogBeanList`; read back from the inline player
     * when fullscreen ends.
     */
    var mPosition: Int = 0
    private var mCourseSpeedDialog: CourseSpeedDialog? = null
    /**
     * Speed multiplier, shown as e.g. "1.5X"; `resetVideoUI` carries it between the inline and
     * fullscreen players.
     */
    var mSpeed = 1f
    private var homeworkUrl = ""
    /**
     * Set in `onStop` once the player is moved to a float window, so `onDestroy` skips stopping
     * and releasing it.
     */
    private var createSmallVideoView = false
    /**
     * True only on one brand and model pair, checked in `onCreate`.
     */
    private var isSpecialModels = false
    /**
     * Time in ms of the last throttled report; both switch listeners reset it to 0 so the new
     * chapter's first tick is sent at once.
     */
    private var mLastReportTime = 0L

    /**
     * Non-immediate calls are throttled to one per 3000 ms: with the mark at 10000, a tick at
     * 12500 is dropped and one at 13000 is sent and becomes the mark. Immediate calls (completion)
     * skip the check and leave the mark alone.
     */
    private fun courseReport(chapterId: Int, play_times: Long, endTime: Long, isImmediately: Boolean = false) {
        if (!isImmediately) {
            val nowTime = System.currentTimeMillis()
            if (nowTime - mLastReportTime < 3000L) return
            mLastReportTime = nowTime
        }

        CallLogger.getInstance().log("课程进度上报", "章节id: $chapterId 上报进度：$play_times 网络：${NetworkUtils.getNetworkType()}")
        StudyApi.reportProgress(chapterId, play_times, endTime)
                .compose(HttpSchedulers.applySchedulers())
                .subscribe({
                    // A non-200 code is only logged, except 401, which toasts an expired-login
                    // message and relaunches the app.
                    if (it.code.toString() != "200") {
                        CallLogger.getInstance().log("课程进度上报报错", "章节id: $chapterId 上报进度：$play_times code: ${it.code}}")
                        if (it.code.toString() == "401") {
                            ToastUtils.showShort("账号登录过期，请重新登录")
                            com.blankj.utilcode.util.AppUtils.relaunchApp()
                        }
                    }
                }, {
                    // When the request itself fails, the progress is kept locally per user id, but
                    // only if someone is logged in.
                    CallLogger.getInstance().log("课程进度上报报错", "章节id: $chapterId 上报进度：$play_times}")
                    if (ServiceLocator.getService(IUserService::class.java).isLogin()) {
                        val userInfo = ServiceLocator.getService(IUserService::class.java).userInfo!!
                        StudyRecorder.saveProgress(userInfo.uid, chapterId, play_times, endTime)
                    }
                })
    }

    companion object {
        const val COURSE_LIST = "course_list"
        const val COURSE_LIST_BINDER = "COURSE_LIST_BINDER"
        const val POSITION = "position"

        /**
         * The chapter list goes into a nested bundle as a `CourseBigBinder` under
         * `COURSE_LIST_BINDER`, and `initViewAndData` reads it back through that binder.
         */
        fun start(context: Context, courseCatalogBeanList: List<CourseCatalogBean>, position: Int) {
            val bundle = Bundle()
            bundle.putBinder(COURSE_LIST_BINDER, CourseBigBinder(courseCatalogBeanList))
            val intent = Intent(context, CoursePlayVideoActivity::class.java)
                    .putExtra(COURSE_LIST, bundle)
                    .putExtra(POSITION, position)
            context.startActivity(intent)
        }
    }

    /**
     * Refetches the catalog for the current course and shows the list dialog; a non-200 code shows
     * nothing and an error toasts the message.
     */
    private fun getCourseCatalogList() {
        mCourseCatalogBean?.let {
            StudyApi.getCourseCatalogList("${it.courseId}")
                    .compose(HttpSchedulers.applySchedulers())
                    .subscribe(object : ApiObserver<ApiResponse<MutableList<CourseCatalogBean>>>() {
                        override fun onSuccess(t: ApiResponse<MutableList<CourseCatalogBean>>) {
                            if (t.code == "200") {
                                mCourseCatalogBeanList = CourseNavigator.parseChapters(t.data!!)
                                // The dialog is created once and reused, and `showFragment`
                                // decides whether to show it again or add it anew.
                                if (null == mCourseListDialog) {
                                    mCourseListDialog = CourseListDialog()
                                }
                                mCourseListDialog!!.setData(mCourseCatalogBean?.contentType == 2 || mCourseCatalogBean?.unlock == true, mPosition, mCourseCatalogBeanList)
                                // Picking a chapter moves `mPosition` and asks the inline player
                                // to switch, which then fires its switch listener.
                                mCourseListDialog!!.mPositionListener = { position, value ->
                                    mPosition = position
                                    video_player.selectVideo(mPosition, value)
                                }
                                showFragment(mCourseListDialog, "courseList")
                            }
                        }

                        override fun onError(msg: String?) {
                            ToastUtil3.show(msg)
                        }
                    })
        }
    }

    override fun getDetailOrientationRotateAuto(): Boolean {
        return false
    }

    /**
     * Setup order: cover and control flags, then the callbacks, then `setUp` with the whole list,
     * then `selectVideo` at `mPosition`.
     */
    private fun initVideoData() {
        initVideo()
        tv_video_title.text = mCourseCatalogBean?.title
        title_bar.setTitle(mCourseCatalogBean?.title)
        title_bar.setOnLeftTextClick { _, _ -> onBackPressed() }
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(this).load(mCourseCatalogBean?.resourcesCover).into(imageView)
        //初始化视频控件
        video_player.setThumbImageView(imageView)
        video_player.setEnlargeImageRes(R.drawable.ic_video_enlarge)
        video_player.setIsTouchWiget(true)
        video_player.setRotateViewAuto(false)
        video_player.setLockLand(false)
        video_player.setShowFullAnimation(false)
        video_player.setNeedLockFull(false)
        video_player.setAutoFullWithSize(false)
        video_player.setShowPauseCover(true)
        resetVideoUI(false, video_player)
        // The activity takes the player's general callbacks. The switch listener below also syncs
        // the open list dialog and closes it, which the fullscreen listener does not.
        video_player.setVideoAllCallBack(this)
        //视频切集回调
        video_player.switchVideoPlayListener = {
            mCourseCatalogBean = mCourseCatalogBeanList.getOrNull(it)
            mPosition = it
            tv_video_title.text = mCourseCatalogBean?.title
            title_bar.setTitle(mCourseCatalogBean?.title)
            web_view.loadUrl(UrlUtils.getSuffix(CourseUrls.getChapterUrl() + "${mCourseCatalogBean?.chapterId}", ""))
            mCourseListDialog?.setCurrentPosition(it)
            mCourseListDialog?.dismissAllowingStateLoss()
            mLastReportTime = 0L
        }
        // Completion reports `endTime` as both the played time and the end, sent immediately.
        video_player.videoPlayCompleteListener = { t, chapterId, endTime ->
            courseReport(chapterId, endTime, endTime, true)
        }
        // Runs on every progress tick, so the 3 s throttle limits server calls; `currentPosition`
        // is in ms, so 95400 is reported as 95.
        video_player.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            courseReport(mCourseCatalogBean?.chapterId ?: 0, currentPosition / 1000, mCourseCatalogBeanList[mPosition].resourcesDuration)
        }
        //设置播放URL
        video_player.setUp(mCourseCatalogBeanList, true, mPosition)
        video_player.selectVideo(mPosition, null)
        // When `fastForward` is 2, speed can't change until `completeRate` reaches 100. A rate of
        // 60 or null (taken as 0) toasts and returns; 100 opens the dialog.
        video_player.tvSpeed.setOnClickListener {
            var speedPermission = mCourseCatalogBean?.fastForward == 2
            if (speedPermission && (mCourseCatalogBean?.completeRate
                            ?: 0) < 100) run {
                ToastUtils.showShort("当前课程未学完，无法倍速播放")
                return@setOnClickListener
            }
            if (null == mCourseSpeedDialog) {
                mCourseSpeedDialog = CourseSpeedDialog()
            }
            // The dialog preselects the current speed; a choice updates `mSpeed`, the inline label
            // and the playing speed.
            mCourseSpeedDialog!!.setSpeedPosition(mSpeed)
            mCourseSpeedDialog!!.setMListener {
                mSpeed = it
                video_player.findViewById<TextView>(R.id.tv_speed).text = it.toString() + "X"
                video_player.setSpeedPlaying(it, true)
            }
            showFragment(mCourseSpeedDialog, "courseVideoSpeed")
        }
        tv_course_list.setOnClickListener {
            getCourseCatalogList()
        }
    }

    /**
     * Reads the start index and list from the intent, then sets up the player before the web view,
     * since both use `mCourseCatalogBean`.
     */
    private fun initViewAndData() {
        mPosition = intent.getIntExtra(POSITION, 0)
        val bundle = intent.getBundleExtra(COURSE_LIST)
        mCourseCatalogBeanList = (bundle?.getBinder(COURSE_LIST_BINDER) as CourseBigBinder).sections
        mCourseCatalogBean = mCourseCatalogBeanList.getOrNull(mPosition)
        btn_homework.setOnClickListener { NewH5Activity.start(this, H5Params(homeworkUrl)) }
        initVideoData()
        initWeb()
        title_bar.setRightImageListener { share(mCourseCatalogBean?.shareData) }
        EventTracker.onEvent("common_click", hashMapOf("part" to "course_play_${mCourseCatalogBean!!.courseId}", "position" to "", "element" to "enter"))
    }

    /**
     * Loads the chapter page with JavaScript and DOM storage on and exposes a handler to page
     * scripts under the name "javascriptHandler".
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb() {
        val setting = web_view.settings
        setting.javaScriptEnabled = true
        setting.domStorageEnabled = true
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true
        // The page URL is the chapter base URL followed by `chapterId`, passed through
        // `UrlUtils.getSuffix`; both switch listeners rebuild it the same way.
        val url = UrlUtils.getSuffix(CourseUrls.getChapterUrl() + "${mCourseCatalogBean?.chapterId}", "")
        web_view.loadUrl(url)
        // 注入接口
        val javascripHandler = WebViewHelper.getInstance().getJavascripHandler(this, web_view, TellData())
        web_view?.addJavascriptInterface(javascripHandler, "javascriptHandler")
        web_view.webViewClient = CoursePlayWebViewClient()
    }

    /**
     * Without overlay permission, back opens a prompt. Confirm requests the permission and stays
     * on the screen; give up leaves through `superOnBackPressed`. With permission, back goes
     * straight to the base handling, and `onStop` may then float the player.
     */
    override fun onBackPressed() {
        if (!OverlayPermissionUtils.hasPermission(this)) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("提示")
            builder.setMessage("打开悬浮窗权限，开启小窗播放模式")
            builder.setPositiveButton("确定") { dialog, which ->
                OverlayPermissionUtils.requestPermission(this, object : PermissionResultListener {
                    // The result isn't acted on; the next back press checks the permission again.
                    override fun permissionResult(grantSuccess: Boolean) {
                    }
                })
                dialog.dismiss()
            }
            builder.setNegativeButton("放弃") { dialog, which ->
                this.superOnBackPressed()
                dialog.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Lets the dialog's button reach the base back handling without going through this class's
     * permission check again.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils2.setStatusBarColor(this, R.color.white)
        ScreenUtils2.setLightStatusBar(this, true)
        ActivityManager.getInstance().addActivity(this)
        // The layout must be set before `initViewAndData`, which reaches its views through
        // synthetic properties.
        setContentView(R.layout.activity_course_play_video)
        isSpecialModels = Build.BRAND.toUpperCase(Locale.getDefault()) == "HONOR" && Build.MODEL.toUpperCase(Locale.getDefault()) == "FNE-AN00"
        initViewAndData()
    }

    override fun onDestroy() {
        // The leave event is sent before teardown and uses an empty course id when no chapter is
        // set.
        EventTracker.onEvent("common_click", hashMapOf("part" to "course_play_${mCourseCatalogBean?.courseId ?: ""}", "position" to "", "element" to "leave"))
        super.onDestroy()
        // The player is stopped and released only if it was playing and not handed to a float
        // window.
        if (!createSmallVideoView && isPlay) { //播放的时候才销毁
            getGSYVideoPlayer().gsyVideoManager.stop()
            getGSYVideoPlayer().currentPlayer.release()
        }
        ActivityManager.getInstance().removeActivity(this)
        StudyTimeRecorder.release()
    }

    /**
     * No option builder is supplied; the player is set up directly in `initVideoData`.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder? {
        return null
    }

    override fun clickForFullScreen() {

    }

    /**
     * The fullscreen player arrives as `objects[1]`. It gets its own switch and completion
     * listeners, and the state listener moves to it so study time follows the visible player.
     */
    override fun onEnterFullscreen(url: String?, vararg objects: Any) {
        super.onEnterFullscreen(url, *objects)
        val currentPlayer = objects[1] as YdlListGSYVideoPlayer
        //横屏UI处理
        resetVideoUI(true, currentPlayer)
        currentPlayer.switchVideoPlayListener = {
            mCourseCatalogBean = mCourseCatalogBeanList.getOrNull(it)
            mPosition = it
            tv_video_title.text = mCourseCatalogBean?.title
            title_bar.setTitle(mCourseCatalogBean?.title)
            web_view.loadUrl(UrlUtils.getSuffix(CourseUrls.getChapterUrl() + "${mCourseCatalogBean?.chapterId}", ""))
            mLastReportTime = 0L
        }
        currentPlayer.videoPlayCompleteListener = { _, chapterId, endTime ->
            courseReport(chapterId, endTime, endTime, true)
        }
        removeGSYStateUiListener(video_player)
        setGSYStateUiListener(currentPlayer)
    }

    /**
     * The inline player's index is taken back, since chapters may have been switched in
     * fullscreen; the state listener returns to the inline player.
     */
    override fun onQuitFullscreen(url: String?, vararg objects: Any) { //退出全屏
        super.onQuitFullscreen(url, *objects)
        resetVideoUI(false, video_player)
        mPosition = video_player.mPosition
        removeGSYStateUiListener(objects[1] as? YdlListGSYVideoPlayer)
        setGSYStateUiListener(video_player)
    }

    private fun removeGSYStateUiListener(gsyControl: GSYVideoControlView?) {
        gsyControl?.setGSYStateUiListener(null)
    }

    /**
     * Playing starts study time for the current course and chapter ids (0 when absent); pause,
     * completion and error pause it.
     */
    private fun setGSYStateUiListener(gsyControl: GSYVideoControlView) {
        gsyControl.setGSYStateUiListener { state ->
            when (state) {
                GSYVideoView.CURRENT_STATE_PLAYING -> StudyTimeRecorder.start(mCourseCatalogBean?.courseId
                        ?: 0, mCourseCatalogBean?.chapterId ?: 0)
                GSYVideoView.CURRENT_STATE_PAUSE, GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, GSYVideoView.CURRENT_STATE_ERROR -> StudyTimeRecorder.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The float player is hidden whenever this screen is visible again.
        FloatPlayerManager.hide()
    }

    /**
     * Only when finishing while playing with overlay permission, the player view is taken out of
     * `cl_parent` and given to `FloatVideoHelper`. The flag then keeps `onDestroy` from releasing
     * it.
     */
    override fun onStop() {
        if (isFinishing) {
            if (video_player.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                //创建小窗口
                if (OverlayPermissionUtils.hasPermission(this)) {
                    createSmallVideoView = true
                    cl_parent.removeView(video_player)
                    FloatVideoHelper.createVideoFloat(video_player)
                }
            }
        }
        super.onStop()
    }

    @SuppressLint("SetTextI18n")
    private fun resetVideoUI(full: Boolean, gsyControl: YdlListGSYVideoPlayer) {
        if (full) {
            //横屏UI处理
            gsyControl.titleTextView.visibility = View.VISIBLE
            gsyControl.backButton.visibility = View.VISIBLE
            gsyControl.findViewById<ConstraintLayout>(R.id.cl_full_screen_btn).visibility = View.VISIBLE
            gsyControl.startButton.visibility = View.INVISIBLE
            gsyControl.fullscreenButton.visibility = View.INVISIBLE
            gsyControl.tvSpeed.visibility = View.GONE
            gsyControl.setSpeedView(mSpeed)
        } else {
            gsyControl.titleTextView.visibility = View.GONE
            gsyControl.backButton.visibility = View.GONE
            gsyControl.findViewById<ConstraintLayout>(R.id.cl_full_screen_btn).visibility = View.GONE
            gsyControl.startButton.visibility = View.VISIBLE
            gsyControl.fullscreenButton.visibility = View.VISIBLE
            gsyControl.fullscreenButton.setImageResource(R.drawable.ic_video_enlarge)
            gsyControl.tvSpeed.visibility = View.VISIBLE
            mSpeed = gsyControl.speed
            gsyControl.tvSpeed.text = "$mSpeed" + "X"
        }
    }

    override fun getGSYVideoPlayer(): StandardGSYVideoPlayer {
        // Looked up by id on each call.
        return findViewById(R.id.video_player)
    }

    /**
     * `homeworkUrl` is set at once, while the button update runs on the UI thread, so callers on
     * other threads are allowed; a blank url hides the button.
     */
    fun showHomeworkButton(text: String, url: String) {
        this.homeworkUrl = url
        runOnUiThread {
            btn_homework.text = text
            btn_homework.visibility = if (!url.isBlank()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Without share data it only toasts; otherwise it tracks the click with the course id and
     * opens the share dialog on the platform fragment manager.
     */
    private fun share(data: ShareData?) {
        if (data == null) {
            ToastUtil3.show("缺少参数")
            return
        }
        Analytics.trackEvent("nodeStudy_detail_page", "share_click", mCourseCatalogBean?.courseId?.toString() ?: "")
        YDLShareDialog.newInstance(this, data.title, data.share_url, data.desc, data.cover)
                .show(fragmentManager, "course")
    }

    /**
     * An added fragment found under its tag is shown again. Otherwise pending transactions are
     * flushed and any stale instance is removed before adding it under the tag. Committing with
     * state loss allowed avoids a throw after state is saved.
     */
    private fun showFragment(fragment: DialogFragment?, tag: String?) {
        if (fragment != null) {
            val fragmentManager = supportFragmentManager.beginTransaction()
            if (fragment.isAdded && supportFragmentManager.findFragmentByTag(tag) != null) {
                fragmentManager.show(fragment)
            } else {
                supportFragmentManager.executePendingTransactions()
                fragmentManager.remove(fragment)
                fragmentManager.add(fragment, tag)
            }
            fragmentManager.commitAllowingStateLoss()
        }
    }
}
