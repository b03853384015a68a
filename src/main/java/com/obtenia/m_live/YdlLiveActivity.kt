/*
 * Hosts a live-room screen with a video player above a three-page pager whose pages come from
 * tabLabel. initDataAndEvent wires things in a fixed order: view-model observers first, then the
 * pager and tabs, then a shared GestureVideoController with its control components, and last
 * initLive, which picks the live id and asks YdlLivePresent for the live detail. After that,
 * YdlLivePresent drives the screen by posting Bundles or maps whose "operate" entry selects an
 * action such as sharing, a dialog, full screen or closing. The back key and several of those
 * actions go through closePage, which leaves full screen, asks for overlay permission or finishes.
 */
package com.obtenia.m_live

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.obtenia.m_live.LiveDialogFragment.LiveDialogListener
import com.obtenia.m_live.chat.LiveChatFragment
import com.obtenia.m_live.detail.DetailFragment
import com.obtenia.m_live.play.ActivityPlayComponent
import com.obtenia.m_live.play.LiveCoverComponent
import com.obtenia.m_live.play.PlayEventListener
import com.obtenia.m_live.play.PlayStateMaskTipsComponent
import com.obtenia.m_live.play.PlaybackStateComponent
import com.obtenia.m_live.play.VideoViewContainer
import com.obtenia.m_live.recommend.LiveRecommendFragment
import com.obtenia.m_live.view.BitmapShareType
import com.obtenia.m_live.view.CopyLinkShareType
import com.obtenia.m_live.view.FriendShareType
import com.obtenia.m_live.view.MomentsShareType
import com.obtenia.m_live.view.MultiShareDialog
import com.obtenia.m_live.view.QqShareType
import com.obtenia.m_live.view.WeiboShareType
import com.obtenia.player.ControllerEventListener
import com.obtenia.player.PlayState
import com.obtenia.webview.H5Params
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.welreno.course.widget.CourseSpeedDialog
import com.welreno.user.ui.login.LoginManager
import com.obtenia.media.view.FloatPlayerManager
import ul.ToastUtil2
import login.LoginCallback
import permission.OverlayPermissionUtils
import com.obtenia.m_live.PermissionResultListener

/**
 * Also serves as the FragmentFactory that its own Adapter calls, so every page fragment gets its
 * arguments from create below.
 */
@Route(path = YdlLiveActivity.ROUTE_LIVE)
class YdlLiveActivity : BaseActivity(), FragmentFactory {
    /**
     * These are intent extra keys and values. ROUTE_ARGUMENT_TAB picks the starting page by exact
     * string match, and ROUTE_ARGUMENT_LIVE_ID carries the id that initLive reads.
     */
    companion object {
        const val ROUTE_LIVE = "/live/detail"
        const val ROUTE_ARGUMENT_TAB = "type"
        const val ROUTE_ARGUMENT_TAB_DETAIL = "detail"
        const val ROUTE_ARGUMENT_TAB_CHAT = "chat"
        const val ROUTE_ARGUMENT_TAB_RECOMMEND = "recomend"
        const val ROUTE_ARGUMENT_LIVE_ID = "id"
        private const val TAG = "YdlLiveActivity"
    }

    /**
     * Obtained through ViewModelProvider on this activity and created on first use, so the same
     * instance survives configuration changes such as the rotation that showFullScreen requests.
     */
    private val mYdlLivePresent by lazy { ViewModelProvider(this).get(YdlLivePresent::class.java) }

    /**
     * Assigned in initDataAndEvent. onNewIntent, closePage and the operate actions all use it, so
     * they rely on initDataAndEvent having run first.
     */
    lateinit var flLivePlayer: VideoViewContainer
    /**
     * The lookup runs on first access, so that access must come after the content view holds
     * R.id.vpLiveFunction.
     */
    private val vpLiveFunction by lazy { findViewById<ViewPager2>(R.id.vpLiveFunction) }
    private val tabLayout by lazy { findViewById<TabLayout>(R.id.tabLayout) }
    /**
     * This order fixes what each page index means. create, the tab texts, getItemCount (3) and the
     * tab-click tracking all index by position, so reordering this array changes every one of
     * them.
     */
    private val tabLabel = arrayOf<Pair<String, Class<out Fragment>>>(
        "详情" to DetailFragment::class.java,
        "互动" to LiveChatFragment::class.java,
        "优选课程" to LiveRecommendFragment::class.java
    )
    /**
     * Created once by showSpeechChoices and reused on later calls.
     */
    private var mCourseSpeedDialog: CourseSpeedDialog? = null
    /**
     * Same object as the player's layout params captured in initDataAndEvent. showFullScreen edits
     * its height in place and then reassigns it to the player.
     */
    lateinit private var originParam: ViewGroup.LayoutParams
    lateinit private var flLivePlayerParent: ViewGroup
    /**
     * Non-null only while full screen is on. It holds the player's height from before entering, so
     * a repeated full-screen request can't overwrite it with the width.
     */
    private var playerOriginHeight: Int? = null
    override fun layoutResId(): Int = R.layout.ydl_live_activity
    /**
     * Instantiates the class at tabLabel[position] through its no-argument constructor, then fills
     * the caller's bundle by position: pages 0 and 2 get an H5Params under "h5Params", and page 1
     * gets nothing. The bundle becomes the fragment's arguments only after this returns, in
     * Adapter.createFragment.
     */
    override fun create(position: Int, bundle: Bundle): Fragment {
        val createItem = tabLabel[position].second.newInstance()

        when (position) {
            0 -> {
                //详情
                bundle.putSerializable("h5Params", H5Params("https://baidu.com", true))
            }
            1 -> {
                //互动
            }
            2 -> {
                //优选课程
                bundle.putSerializable("h5Params", H5Params("https://www.live-courses.example", true))
            }
        }
        return createItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the status bar to dark text before the base onCreate runs.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        super.onCreate(savedInstanceState)
    }

    /**
     * Set to true by every configuration change and to false by every showFullScreen call.
     * showJoinGroupFail only shows its dialog while this is true.
     */
    var mScreen = true
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mScreen = true
    }

    /**
     * The current live id. initLive sets it, and the tab tracker, the login retry and
     * onActivityResult read it at call time, so they follow the id from the latest intent.
     */
    private var liveId = ""

    /**
     * Order matters: the observers come first, then the pager and tabs, then the player. The
     * player's parent and layout params are captured before initLive can set off any full-screen
     * switch.
     */
    override fun initDataAndEvent() {
        mYdlLivePresent.operate.observe(this) { bundle -> operate(bundle) }
        mYdlLivePresent.operateMap.observe(this) { map -> operateMap(map) }
        // Keeps one page alive on each side of the current one, so with three pages and the middle
        // one showing, all three stay alive.
        vpLiveFunction.offscreenPageLimit = 1
        vpLiveFunction.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Only the middle page, position 1, leaves the soft keyboard as it is. Selecting page
            // 0 or 2 hides the keyboard if it is showing.
            override fun onPageSelected(position: Int) {
                //切换fragment页面时关闭键盘
                if (position == 0 || position == 2) {
                    if (KeyboardUtils.isSoftInputVisible(this@YdlLiveActivity))
                        KeyboardUtils.hideSoftInput(this@YdlLiveActivity)
                }
            }
        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reports each tab selection. Positions 0 and 2 send their own labels, while
                // position 1 and a null tab both fall to the else branch and report the middle
                // label.
                EventTracker.onEvent(
                    "page_tp_click",
                    hashMapOf(
                        "part" to "live_detail_${liveId}",
                        "position" to "top_column",
                        "element" to "tab",
                        "content" to when (tab?.position) {
                            0 -> {
                                "详情"
                            }
                            2 -> {
                                "优选课程"
                            }
                            else -> {
                                "互动"
                            }
                        }
                    )
                )
            }
        })
        initBelowSection()
        flLivePlayer = findViewById(R.id.flLivePlayer)
        // A single controller instance from getInstance, which onNewIntent reuses. It is prepared,
        // wired to the view model and attached to the container before the control components are
        // added.
        val controller = GestureVideoController.getInstance()
        controller.initPlayer()
        controller.dismissGlobalState()
        //视频播放事件监听器
        controller.controllerEventListener = ControllerEventListener(mYdlLivePresent, controller)
        flLivePlayer.mController = controller
        //视频播放封面
        flLivePlayer.addControlComponent(LiveCoverComponent(this))
        //活动播放
        flLivePlayer.addControlComponent(ActivityPlayComponent(this))
        //回放
        flLivePlayer.addControlComponent(PlaybackStateComponent(this))
        //通用播放提示框，如无网络提醒等
        flLivePlayer.addControlComponent(PlayStateMaskTipsComponent(this))
        //视频播放事件监听器
        flLivePlayer.addControlComponent(PlayEventListener(this), true)
        // Handed to the view model before initLive runs.
        mYdlLivePresent.controller = controller
        // The parent and params are captured before any full-screen switch, so they hold the page
        // layout from before showFullScreen runs.
        flLivePlayerParent = flLivePlayer.parent as ViewGroup
        originParam = flLivePlayer.layoutParams
        initLive(controller)
    }

    /**
     * Chooses the live id and whether the view model starts fresh, then always requests the detail
     * and logs a page visit. With no id in the intent, the controller's lastLiveId is used and its
     * stored data is cleared. If the id matches lastLiveId, the data is cleared without calling
     * initLive. Any other id runs mYdlLivePresent.initLive. Example: intent id "A" with lastLiveId
     * "A" takes the middle branch and skips initLive.
     */
    private fun initLive(controller: GestureVideoController) {
        liveId = intent.getStringExtra(ROUTE_ARGUMENT_LIVE_ID) ?: ""
        if (TextUtils.isEmpty(liveId)) {
            liveId = controller.lastLiveId
            controller.clearLastLiveData()
            ToastUtil2.log(TAG, "liveId is null 没传id，使用上一个直播间数据")
        } else if (liveId == controller.lastLiveId) {
            ToastUtil2.log(TAG, "相同直播id，使用上一个直播间数据")
            //相同直播间不用切换数据源
            controller.clearLastLiveData()
        } else {
            ToastUtil2.log(TAG, "新直播")
            mYdlLivePresent.initLive()
        }
        mYdlLivePresent.requestLiveDetail(this, liveId)
        EventTracker.onEvent(
            "page_visit",
            hashMapOf("part" to "live_detail_${liveId}", "position" to "", "element" to "")
        )
    }

    /**
     * Reuses this activity for a new intent. setIntent must come first so that initLive reads the
     * new id. The tab extra maps the same way as in initBelowSection, and a missing or unknown
     * value gives page 0.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        ToastUtil2.log(TAG, "onNewIntent")
        // 更新activity数据
        setIntent(intent)
        // 默认跳转到 tab
        vpLiveFunction.currentItem =
            when (intent?.getStringExtra(ROUTE_ARGUMENT_TAB)) {
                null -> 0
                ROUTE_ARGUMENT_TAB_DETAIL -> 0
                ROUTE_ARGUMENT_TAB_CHAT -> 1
                ROUTE_ARGUMENT_TAB_RECOMMEND -> 2
                else -> 0
            }
        //重新初始化播放器
        val controller = GestureVideoController.getInstance()
        flLivePlayer.mController = controller
        initLive(controller)
    }

    /**
     * Sets the adapter before TabLayoutMediator attaches, so the mediator can make one tab per
     * page, each showing a centered TextView with its tabLabel text. The starting page then comes
     * from the tab extra: detail is 0, chat is 1, recommend is 2, and anything else is 0.
     */
    private fun initBelowSection() {
        vpLiveFunction.adapter = Adapter(this)

        TabLayoutMediator(tabLayout, vpLiveFunction) { tab, position ->
            val tabText: android.widget.TextView = android.widget.TextView(this)
            tabText.text = tabLabel[position].first
            tabText.gravity = Gravity.CENTER
            tab.customView = tabText
        }.attach()
        //解决tab默认跳转到指定page
        vpLiveFunction.currentItem =
            when (intent.getStringExtra(ROUTE_ARGUMENT_TAB)) {
                null -> 0
                ROUTE_ARGUMENT_TAB_DETAIL -> 0
                ROUTE_ARGUMENT_TAB_CHAT -> 1
                ROUTE_ARGUMENT_TAB_RECOMMEND -> 2
                else -> 0
            }
    }


    /**
     * Dispatches on the bundle's "operate" string. A missing entry becomes an empty string and,
     * like any unknown value, does nothing.
     */
    private fun operate(bundle: Bundle) {
        when (bundle.getString("operate") ?: "") {
            "disable_screenshot" -> {
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
            "shareLive" -> {
                showShare(bundle)
            }
            "shareBitmapLive" -> {
                showBitmapShare(bundle)
            }
            "showSpeechChoices" -> {
                showSpeechChoices()
            }
            "closeLive" -> {
                closePage(true)
            }
            "initDetail" -> {
                // The preview state opens page 0, and every other state opens page 1.
                if (mYdlLivePresent.liveStatus == PlayState.PLAY_STATE_PREVIEW.stateName) {
                    //主动切换到详情tab
                    vpLiveFunction.currentItem = 0
                } else {
                    vpLiveFunction.currentItem = 1
                }
            }
            "back" -> {
                closePage(false)
            }
            "login" -> {
                // A successful login requests the detail again for the current liveId. Cancelling
                // does nothing.
                LoginManager.requestLogin(this, true, object : LoginCallback {
                    override fun onSuccess() {
                        mYdlLivePresent.requestLiveDetail(this@YdlLiveActivity, liveId)
                    }

                    override fun onCancel() {

                    }
                })
            }
            //切换全屏
            "showFullScreen" -> {
                // true 全屏  false 占位
                showFullScreen(mYdlLivePresent.isFullScreen)
            }
            "pauseLive" -> {
                flLivePlayer.pausePlayback(true)
            }
            "showJoinGroupFail" -> {
                showJoinGroupFail()
            }
            "showLiveDialog" -> {
                showLiveDialog(bundle)
            }
            else -> {
            }
        }
    }

    /**
     * Only "showLiveDialog" is handled here. The map form exists because its entries can hold
     * objects such as a LiveDialogListener, which the Bundle form never reads.
     */
    private fun operateMap(map: Map<String, Any?>) {
        if (map["operate"] == "showLiveDialog") {
            showLiveDialog(map)
        }
    }

    /**
     * Builds the share dialog from the bundle without adding any share types. Missing keys become
     * empty strings.
     */
    private fun showBitmapShare(bundle: Bundle) {
        val startTime = bundle.getString("startTime") ?: ""
        val imageShare = bundle.getString("imgShare") ?: ""
        val title = bundle.getString("title") ?: ""
        val shareUrl = bundle.getString("shareUrl") ?: ""
        val imageDetail = bundle.getString("imgDetail") ?: ""
        MultiShareDialog.MultiShareDialogBuilder()
            .setShareUrl(shareUrl)
            .setImageShare(imageShare)
            .setImgDetail(imageDetail)
            .setStartTime(startTime)
            .setTitle(title)
            .build()
            .show(supportFragmentManager, "shareLiveBitmap")
    }

    /**
     * Adds six share types and also passes summary and liveStatus, with the cancel button and the
     * image turned off. Missing keys become empty strings.
     */
    private fun showShare(bundle: Bundle) {
        val startTime = bundle.getString("startTime") ?: ""
        val imageShare = bundle.getString("imgShare") ?: ""
        val title = bundle.getString("title") ?: ""
        val shareUrl = bundle.getString("shareUrl") ?: ""
        val imageDetail = bundle.getString("imgDetail") ?: ""
        val content = bundle.getString("summary") ?: ""
        val liveStatus = bundle.getString("liveStatus") ?: ""
        MultiShareDialog.MultiShareDialogBuilder()
            .addFactory(FriendShareType)
            .addFactory(MomentsShareType)
            .addFactory(CopyLinkShareType)
            .addFactory(BitmapShareType)
            .addFactory(QqShareType)
            .addFactory(WeiboShareType)
            .setStartTime(startTime)
            .setTitle(title)
            .setImgDetail(imageDetail)
            .setContent(content)
            .setShareUrl(shareUrl)
            .setImageShare(imageShare)
            .setLiveStatus(liveStatus)
            .setShowCancel(false)
            .showImage(false)
            .build()
            .show(supportFragmentManager, "shareLive")
    }

    /**
     * Entering saves the original height once, sets the height to the width and asks for
     * landscape. Leaving restores the saved height if there is one, clears it and asks for
     * portrait. Example: with height 600 and width MATCH_PARENT, entering makes the height
     * MATCH_PARENT and keeps 600; entering again still keeps 600; leaving restores 600. Both
     * directions tell the controller and clear mScreen.
     */
    private fun showFullScreen(screen: Boolean) {
        if (!screen) {
            CommonUtil.hideSupportActionBar(this, false, false)
            // If full screen was never entered, there is nothing to restore.
            playerOriginHeight?.let { height ->
                originParam.height = height
                flLivePlayer.layoutParams = originParam
            }
            playerOriginHeight = null
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            flLivePlayer.mController?.setFullScreen(false)
        } else {
            CommonUtil.hideSupportActionBar(this, true, true)
            // The player's own params captured in initDataAndEvent take its width (match_parent) as
            // height, so it fills the screen; its original height is kept for leaving full screen.
            if (playerOriginHeight == null) playerOriginHeight = originParam.height
            originParam.height = originParam.width
            flLivePlayer.layoutParams = originParam
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            flLivePlayer.mController?.setFullScreen(true)
        }
        mScreen = false
    }

    /**
     * isForce true finishes at once. Otherwise the checks run in order: an invalid play state
     * finishes at once; full screen only toggles the view model's full-screen state and stays;
     * held overlay permission finishes with setPlaying(false); without the permission, a dialog
     * offers to leave or to request it. setPlaying gets false exactly on the paths where overlay
     * permission is held.
     */
    private fun closePage(isForce: Boolean) {
        //是否强制关闭，
        if (isForce) {
            // true 明确点击关闭按钮
            ToastUtil2.log(TAG, "closePage: 想退出直播间")
            flLivePlayer.setPlaying(true)
            finish()
        } else {
            // false 默认是返回键等按钮的关闭
            if (mYdlLivePresent.isInValidPlay()) {
                ToastUtil2.log(TAG, "closePage: 无效直播状态 直接退出直播间")
                flLivePlayer.setPlaying(true)
                finish()
                return
            }
            //如果先切换全屏
            if (mYdlLivePresent.isFullScreen) {
                //切换全屏状态
                mYdlLivePresent.toggleFullScreenState()
                return
            }
            ToastUtil2.log(TAG, "closePage: 不想真正退出直播间")
            //判断悬浮窗权限,有权限就直接退出
            if (OverlayPermissionUtils.hasPermission(this)) {
                ToastUtil2.log(TAG, "closePage: 有全局悬浮窗权限")
                flLivePlayer.setPlaying(false)
                finish()
            } else {
                ToastUtil2.log(TAG, "closePage: 没有全局悬浮窗权限")
                val map = mutableMapOf<String, Any?>()
                map["liveDialogContent"] = "后台播放需要开启权限"
                map["liveDialogLeft"] = "不需要，直接退出"
                map["liveDialogRight"] = "我去申请"
                // Passed inside the map because a Bundle can't hold this listener object.
                // showLiveDialog(map) reads it back under this key.
                map["liveDialogClick"] = object : LiveDialogListener {
                    override fun onLeftClick() {
                        flLivePlayer.setPlaying(true)
                        finish()
                    }

                    override fun onRightClick() {
                        OverlayPermissionUtils.requestPermission(
                            this@YdlLiveActivity,
                            object : PermissionResultListener {
                                // Finishes whether or not the permission was granted; only the
                                // value passed to setPlaying differs.
                                override fun permissionResult(isOpen: Boolean) {
                                    ToastUtil2.log(TAG, "permissionResult:  isOpen $isOpen")
                                    flLivePlayer.setPlaying(!isOpen)
                                    finish()
                                }
                            }
                        )
                    }

                }
                showLiveDialog(map)
            }

        }
    }

    /**
     * Skipped while mScreen is false, which is from a full-screen switch until the next
     * configuration change. The right button retries joinGroupCheck, and the left one only runs
     * the default.
     */
    private fun showJoinGroupFail() {
        if (mScreen) {
            LiveDialogFragment.LiveDialogBuilder()
                .setContent("直播间访问异常，请重试")
                .setRightText("确认")
                .setLeftText("取消")
                .setListener(object : LiveDialogListener {
                    override fun onLeftClick() {
                        super.onLeftClick()
                    }

                    override fun onRightClick() {
                        super.onRightClick()
                        mYdlLivePresent.joinGroupCheck()
                    }

                })
                .build()
                .show(supportFragmentManager, "showJoinGroupFail")

        }
    }

    /**
     * In the Bundle form no listener is set, and a missing liveDialogTAG gives an empty fragment
     * tag.
     */
    private fun showLiveDialog(bundle: Bundle) {
        LiveDialogFragment.LiveDialogBuilder()
            .setTitle(bundle.getString("liveDialogTitle") ?: "")
            .setContent(bundle.getString("liveDialogContent") ?: "")
            .setRightText(bundle.getString("liveDialogRight") ?: "")
            .setLeftText(bundle.getString("liveDialogLeft") ?: "")
            .build()
            .show(supportFragmentManager, bundle.getString("liveDialogTAG") ?: "")
    }

    /**
     * A value under liveDialogClick is used only if it is a LiveDialogListener; anything else, or
     * nothing, gives null. The other values become text through toString.
     */
    private fun showLiveDialog(map: Map<String, Any?>) {
        LiveDialogFragment.LiveDialogBuilder()
            .setTitle(map["liveDialogTitle"]?.toString() ?: "")
            .setContent(map["liveDialogContent"]?.toString() ?: "")
            .setRightText(map["liveDialogRight"]?.toString() ?: "")
            .setLeftText(map["liveDialogLeft"]?.toString() ?: "")
            .setListener(map["liveDialogClick"] as? LiveDialogListener)
            .build()
            .show(supportFragmentManager, map["liveDialogTAG"]?.toString() ?: "")
    }

    /**
     * Reuses one dialog, preselects the player's current rate and writes the chosen rate back to
     * the player.
     */
    private fun showSpeechChoices() {
        if (mCourseSpeedDialog == null) {
            mCourseSpeedDialog = CourseSpeedDialog()
        }
        mCourseSpeedDialog?.setSpeedPosition(flLivePlayer.rate)
        mCourseSpeedDialog?.setMListener { rate -> flLivePlayer.rate = rate }
        showFragment(mCourseSpeedDialog, "playBlackVideoSpeed")
    }

    /**
     * Serves three pages (tabLabel.size). Each createFragment call makes a fresh Bundle, lets the
     * factory fill it and then sets it as the arguments, so create must only write into the bundle
     * it receives.
     */
    inner class Adapter(private val factory: FragmentFactory) :
        FragmentStateAdapter(this@YdlLiveActivity) {
        override fun getItemCount(): Int =
            tabLabel.size

        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            val create = factory.create(position, bundle)
            create.arguments = bundle
            return create
        }
    }

    override fun onResume() {
        super.onResume()
        // FloatPlayerManager is notified on every resume, including a return from the permission
        // screen.
        FloatPlayerManager.onActivityResumed()
    }

    /**
     * Back always goes through closePage(false) and is consumed, so the default back handling
     * never finishes the activity from here. Other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the buy page's request code reloads the live detail. Other results go to super alone.
        if (requestCode == YdlLivePresent.JUMP_BUY_REQUEST_CODE) {
            // Uses whatever liveId is current when the result arrives.
            mYdlLivePresent.requestLiveDetail(this, liveId)
        }
    }
}
