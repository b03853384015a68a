/*
 * Plays a course section's audio under a collapsing header, with a web page of chapter details and
 * dialogs for the section list, playback speed, purchase, payment and sharing. The activity is the
 * view half of an MVP pair: the presenter reads the launch intent, decides what may play and calls
 * back into updateView, load, close and the dialog methods, while the activity forwards clicks and
 * player events to it. Leaving goes through onBackPressed, which either hands playback to the
 * floating player or asks for overlay permission. FloatPlayerManager is attached on resume,
 * detached on stop and attached again on destroy.
 */
package com.welreno.course.coursePlay

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import contract.CourseContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.obtenia.media.audio.model.Music
import com.obtenia.media.view.PlayerFloatView
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.webview.TellData
import com.obtenia.webview.WebViewHelper
import com.obtenia.ydlcommon.base.BaseMvpActivity
import com.obtenia.ydlcommon.bean.ShareData
import com.obtenia.ydlcommon.data.DeviceData
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.HttpSchedulers
import com.obtenia.ydlcommon.data.http.api.EventTracker
import observer.ApiObserver
import com.obtenia.ydlcommon.view.dialog.YDLShareDialog
import com.welreno.course.CourseUrls
import com.welreno.course.R
import com.welreno.course.bean.CourseCatalogBean
import com.welreno.course.coursePlay.presenter.AudioPlayPresenter
import com.welreno.course.widget.AudioPlayView
import com.welreno.course.widget.CourseListDialog
import com.welreno.course.widget.CourseSpeedDialog
import com.welreno.ydl_pay.common.CommonPayDialog
import callback.AudioPlayViewListener
import urlutil.UrlUtils
import api.StudyApi
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.api.service.IUserService
import coursenav.CourseNavigator
import jp.wasabeef.glide.transformations.BlurTransformation
import com.welreno.common.tools.DimenUtils
import com.welreno.user.api.bean.LoginSession
import player.MusicPlayer
import tipdialog.TipDialogBuilder
import toast.ToastUtil3
import com.obtenia.media.view.FloatPlayerManager
import kotlin.math.abs

@Route(path = "/course/audioPlay")
class AudioPlayActivity : BaseMvpActivity<CourseContract.View, CourseContract.Presenter>()
        , CourseContract.View, PlayerFloatView.FloatViewPlayListener, AppBarLayout.OnOffsetChangedListener {

    companion object {
        private const val SECTIONS_LIST_KEY = "sections_list"
        private const val SECTIONS_POSITION_KEY = "CurrentPosition"
        const val COURSE_LIST_BINDER = "COURSE_LIST_BINDER"

        /**
         * Puts the section list, wrapped in a CourseBigBinder inside a Bundle, under
         * SECTIONS_LIST_KEY, and the starting index under SECTIONS_POSITION_KEY; the list must not
         * be null, because the !! throws before the activity is started.
         */
        @JvmStatic
        fun start(context: Context, courseCatalogBean: MutableList<CourseCatalogBean>?, currentPosition: Int) {
            context.startActivity(Intent(context, AudioPlayActivity::class.java)
                .putExtra(SECTIONS_LIST_KEY, Bundle().apply {
                    putBinder(COURSE_LIST_BINDER, CourseBigBinder(courseCatalogBean!!))
                })
                .putExtra(SECTIONS_POSITION_KEY, currentPosition))
        }
    }

    private lateinit var iv_back: ImageView//返回
    private lateinit var iv_pic: ImageView
    private lateinit var audio_play: AudioPlayView//播放器
    private lateinit var scroll: NestedScrollView
    private lateinit var web_detail: WebView//详情
    private lateinit var iv_share: ImageView
    private lateinit var appbar: AppBarLayout
    private lateinit var barTvTitle: TextView
    private lateinit var tv_title: TextView
    private lateinit var iv_header_bg: ImageView//背景
    private lateinit var cl_bg: ConstraintLayout
    private lateinit var go_top: ImageView
    private lateinit var btnHomework: Button

    /**
     * Filled by showHomeworkButton and read only when the homework button is clicked, so a click
     * always opens the most recently set URL.
     */
    private var homeworkUrl = ""

    private fun findView() {
        btnHomework = findViewById(R.id.btn_homework)
        btnHomework.setOnClickListener {
            NewH5Activity.start(this@AudioPlayActivity, H5Params(homeworkUrl))
        }
        iv_back = findViewById(R.id.iv_back)
        iv_share = findViewById(R.id.iv_share)
        audio_play = findViewById(R.id.audio_play)
        tv_title = findViewById(R.id.tv_title)
        iv_pic = findViewById(R.id.iv_pic)
        appbar = findViewById(R.id.appbar)
        barTvTitle = findViewById(R.id.bar_tv_title)
        iv_header_bg = findViewById(R.id.iv_header_bg)
        cl_bg = findViewById(R.id.cl_bg)
        go_top = findViewById(R.id.go_top)
        web_detail = findViewById(R.id.web_detail)
        scroll = findViewById(R.id.scroll)
    }

    /**
     * findView must run first because every listener below uses the lateinit views it assigns; the
     * player view's load requests go to the presenter's isCanLoad, which decides whether playback
     * may start.
     */
    private fun initView() {
        findView()
        initWebView(web_detail)
        iv_back.setOnClickListener {
            onBackPressed()
        }
        iv_share.setOnClickListener {
            mPresenter.share()
        }
        audio_play.mListener = {
            mPresenter.isCanLoad(it)
        }
        go_top.setOnClickListener {
            appbar.setExpanded(true)
            scroll.smoothScrollTo(0, 0)
        }

    }

    private var mCourseListDialog: CourseListDialog? = null
    private var mCourseSpeedDialog: CourseSpeedDialog? = null

    /**
     * Fetches the course catalog again on each open, so the dialog lists fresh lock states. The
     * dialog is shown only when the reply has code "200", has data, and one parsed section has the
     * same chapterId as the playing bean; if none matches, nothing happens. A section counts as
     * unlocked when its contentType is 2 or its unlock flag is set.
     */
    private fun listClick(bean: CourseCatalogBean) {
        StudyApi.getCourseCatalogList("${bean.courseId}")
            .compose(HttpSchedulers.applySchedulers())
            .subscribe(object : ApiObserver<ApiResponse<MutableList<CourseCatalogBean>>>() {
                override fun onSuccess(it: ApiResponse<MutableList<CourseCatalogBean>>) {
                    if (it.code == "200" && it.data.size > 0) {
                        val list = CourseNavigator.parseChapters(it.data)
                        for (section in list) {
                            if (section.chapterId == bean.chapterId) {
                                // The dialog is created once and reused, so its listener and data
                                // are replaced on every later open.
                                mCourseListDialog = mCourseListDialog ?: CourseListDialog()
                                showFragment(mCourseListDialog!!, "courseList")
                                mCourseListDialog?.setData(section.contentType == 2 || section.unlock, mPresenter.getPlayPosition(), list)
                                mCourseListDialog?.mView = this@AudioPlayActivity
                                // Picking an entry opens that index in the freshly parsed list,
                                // not in the presenter's play list.
                                mCourseListDialog?.mPositionListener = { position, _ ->
                                    CourseNavigator.openSection(this@AudioPlayActivity, list, position)
                                }
                                break
                            }
                        }
                    } else {
                        ToastUtil3.show(it.msg)
                    }
                }

                override fun onError(message: String?) {
                    ToastUtil3.show(message)
                }
            })

    }

    override fun createPresenter(): CourseContract.Presenter {
        return AudioPlayPresenter()
    }

    override fun layoutResId(): Int {
        return R.layout.activity_audio_play
    }

    override fun turnOnImmersiveStatusBar(): Boolean {
        return true
    }


    @SuppressLint("SetTextI18n")
    private fun setSpeedText() {
        if (mCourseSpeedDialog == null) {
            mCourseSpeedDialog = CourseSpeedDialog()
            mCourseSpeedDialog?.setSpeedPosition(audio_play.getSpeed())//设置当前速度的位置
            mCourseSpeedDialog?.setMListener {
                audio_play.setSpeed(it)
                audio_play.setSpeedText("${it}X")
            }
        }
        showFragment(mCourseSpeedDialog!!, "courseSpeed")
    }

    /**
     * The positive button opens the system overlay permission screen in a new task. The negative
     * button stops playback, unbinds the player, hides the floating view and calls
     * super.onBackPressed directly, which skips this class's override so the dialog is not shown
     * again.
     */
    private fun showOpenPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.setMessage("打开悬浮窗权限，开启小窗播放模式")
        builder.setPositiveButton("确定") { dialog: DialogInterface, _: Int ->
            val intent = Intent()
            intent.action = "android.settings.action.MANAGE_OVERLAY_PERMISSION"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            dialog.dismiss()
        }
        builder.setNegativeButton("放弃") { dialog: DialogInterface, _: Int ->
            audio_play.pausePlay()
            audio_play.unbindFromPlayer()
            FloatPlayerManager.hideFloatView()
            super.onBackPressed()
            dialog.dismiss()
        }
        builder.create().show()
    }

    /**
     * Not cancelable, so the user must choose; only "buy" reaches the presenter, which creates the
     * order.
     */
    override fun buyCourseTipDialog() {
        TipDialogBuilder(this)
                .setMessage("\n购买课程，获取完整课程内容\n")
                .setNegativeButton("放弃") {}
                .setPositiveButton("购买") {
                    mPresenter.addCourseOrder()
                }
                .setCancelable(false)
                .show()
    }

    /**
     * A missing access token is sent as an empty string; after a successful payment the play data
     * is loaded again so the newly bought content can play, while a failed payment leaves the
     * screen unchanged.
     */
    override fun commonPayDialog(userInfo: LoginSession, courseId: String) {
        CommonPayDialog
                .Builder(mContext)
                .setCourseId(courseId)
                .setToken(userInfo.accessToken ?: "")
                .setUid(userInfo.uid)
                .setFfrom(DeviceData.ram.channelName)
                .setListener(object : CommonPayDialog.PayListener {
                    override fun onFailed() {
                    }

                    override fun onSuccesed() {
                        mPresenter.getCoursePlayData()
                    }

                })
                .setIsTestEnvironment(false)
                .build()
                .show()
    }

    override fun initDataAndEvent() {
        // Views and presenter parameters are set up only when an intent is present; the floating
        // view check runs either way.
        intent?.let {
            initView()
            mPresenter.getParams(it)
        }
        FloatPlayerManager.apply {// 如果有悬浮窗，显示悬浮窗
            if (hasFloatView()) showFloatView()
        }
    }

    /**
     * Every call is null-safe, so a null WebView is simply left alone. JavaScript and DOM storage
     * are on for the detail page, mixed content is refused, and the bridge handler is exposed to
     * page scripts as "javascriptHandler".
     */
    fun initWebView(webView: WebView?) {

        webView?.settings?.setDisplayZoomControls(false)
        webView?.settings?.setAllowFileAccess(true) // 允许访问文件
        webView?.settings?.builtInZoomControls = true // 设置显示缩放按钮
        webView?.settings?.setSupportZoom(true) // 支持缩放
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
        webView?.settings?.domStorageEnabled = true
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        webView?.settings?.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        val handler = WebViewHelper.helper.bridge.getJavascripHandler(this, webView, TellData())
        webView?.addJavascriptInterface(handler, "javascriptHandler")
        webView?.setWebViewClient(WebClient())

    }


    /**
     * Without overlay permission the floating player cannot be shown, so the user is asked first;
     * otherwise the presenter shows the floating player before the activity closes.
     */
    @SuppressLint("CheckResult")
    override fun onBackPressed() {
        if (!Settings.canDrawOverlays(this)) {
            showOpenPermissionDialog()
        } else {
            mPresenter.showFloatView()//显示小窗播放器
            super.onBackPressed()
        }
    }

    /**
     * Progress is reported before the player is unbound, since it is read from the player view.
     */
    override fun onDestroy() {

        EventTracker.onEvent("common_click", hashMapOf(
            "part" to "course_play_${mPresenter.getCourseId()}",
            "position" to "",
            "element" to "leave"
        ))
        // Integer division by 1000, e.g. a position of 65400 is reported as 65.
        audio_play.reportProgress(audio_play.getCurrentPosition() / 1000)
        audio_play.unbindFromPlayer()
        FloatPlayerManager.attachActivity(this)//绑定下
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            mPresenter.getNewIntent(intent)
        }
    }

    /**
     * The header switches to its collapsed style once the scrolled distance reaches the scroll
     * range minus 30 (200 minus 30 if no layout is passed). With a range of 400 the threshold is
     * 370, so an offset of -380 shows the white bar, dark icons, title and go-to-top button, and
     * -300 keeps the transparent style.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val abs = abs(verticalOffset)
        val total = (appBarLayout?.totalScrollRange ?: 200) - 30
        if (abs >= total) {
            setStatusBarColor(ContextCompat.getColor(this, R.color.white))
            barTvTitle.visibility = View.VISIBLE
            iv_back.setImageResource(R.drawable.course_back_black)
            iv_share.setImageResource(R.drawable.course_share_black)
            cl_bg.visibility = View.GONE
            go_top.visibility = View.VISIBLE

        } else {
            setStatusBarColor(resources.getColor(R.color.transparent))
            barTvTitle.visibility = View.GONE
            iv_back.setImageResource(R.drawable.course_back)
            iv_share.setImageResource(R.drawable.course_share)
            cl_bg.visibility = View.VISIBLE
            go_top.visibility = View.GONE
        }
    }

    /**
     * Paired with the add in onResume, so the listener is registered at most once while the
     * activity is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        appbar.removeOnOffsetChangedListener(this)
    }

    /**
     * Saves progress and pauses before the floating view takes over, then returns false.
     */
    override fun onPreClose(): Boolean {
        audio_play.reportProgress(audio_play.getCurrentPosition() / 1000)
        audio_play.pausePlay()
        FloatPlayerManager.showFloatView()
        return false
    }

    override fun onResume() {
        super.onResume()
        FloatPlayerManager.apply {
            if (hasFloatView()) {
                showFloatView()
            }
        }
        appbar.addOnOffsetChangedListener(this)
        FloatPlayerManager.attachActivity(this)
    }

    override fun onStop() {
        FloatPlayerManager.detachActivity(this)
        super.onStop()
    }

    override fun setTitle(title: String) {
        tv_title.text = title
        barTvTitle.text = title
    }

    override fun shareDialog(data: ShareData?) {
        data?.apply {
            YDLShareDialog.factory.create(this@AudioPlayActivity, title, share_url, desc, cover)
                .show(fragmentManager, "lose")
        } ?: ToastUtil3.show("缺少参数")
    }

    /**
     * The URL is stored at once, while the view changes are posted to the UI thread, so this may
     * be called from another thread; a blank URL hides the button.
     */
    fun showHomeworkButton(text:String, url: String){
        homeworkUrl = url
        runOnUiThread {
            btnHomework.text = text
            btnHomework.visibility = if(url.isNotBlank()) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateView(bean: CourseCatalogBean, unlock: Int) {
        //背景
        Glide.with(this)
            .load(bean.resourcesCover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions.bitmapTransform(BlurTransformation(100)))
            .into(iv_header_bg)
        Glide.with(this)
            .load(bean.resourcesCover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions.bitmapTransform(RoundedCorners(DimenUtils.dp2px(8f))))
            .into(iv_pic)
        tv_title.text = mPresenter.getPlayList()?.getOrNull(mPresenter.getPlayPosition())?.title ?: ""
        val course_url = CourseUrls.getChapterUrl() + bean.chapterId
        web_detail.loadUrl(UrlUtils.getSuffix(course_url, ""))

        audio_play.setData(mPresenter.getPlayPosition(), mPresenter.convertToMusics(this), unlock)
        audio_play.setAudioPlayViewListener(object : AudioPlayViewListener {
            // A position equal to the track duration is stored as progress 0, so a finished
            // section restarts from the beginning; the progress is saved on the current item
            // before the section at index minus one is opened, and get throws if the current index
            // is outside the list.
            override fun previous() {
                var position = this@AudioPlayActivity.audio_play.getCurrentPosition()
                //数据异常判断
                if (position == MusicPlayer.holder.player().getDuration()) {
                    position = 0L
                }
                mPresenter.getPlayList()?.get(mPresenter.getPlayPosition())?.currentProgress = position / 1000
                CourseNavigator.openSection(this@AudioPlayActivity, mPresenter.getPlayList(), mPresenter.getPlayPosition() - 1)
            }

            // Same progress handling as previous, then the section at index plus one is opened.
            override fun next() {
                var position = this@AudioPlayActivity.audio_play.getCurrentPosition()
                //数据异常判断
                if (position == MusicPlayer.holder.player().getDuration()) {
                    position = 0L
                }
                mPresenter.getPlayList()?.get(mPresenter.getPlayPosition())?.currentProgress = position / 1000
                CourseNavigator.openSection(this@AudioPlayActivity, mPresenter.getPlayList(), mPresenter.getPlayPosition() + 1)
            }

            override fun changeSpeed() {//速度设置
                setSpeedText()
            }

            override fun showPlayList() {
                listClick(bean)
            }
        })
    }

    override fun audioIsPlaying(): Boolean {
        return audio_play.isPlaying()
    }

    override fun audioPausePlay() {
        audio_play.pausePlay()
    }

    override fun getAudioMusic(): Music? {
        return audio_play.getAudioMusic()
    }

    /**
     * Starts playback at the presenter's current index; the presenter calls this after its checks
     * pass.
     */
    override fun load() {
        audio_play.playAt(mPresenter.getPlayPosition())
    }

    override fun loginByOneKeyLogin() {
        ServiceLocator.getService(IUserService::class.java).loginByOneKeyLogin(mContext, true)
    }

    override fun close() {
        finish()
    }

    override fun setNonWifiTips(needNonTips: Boolean) {//设置是否需要提示用户网络
        audio_play.mNonWifiTips = needNonTips
    }

    fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }


}
