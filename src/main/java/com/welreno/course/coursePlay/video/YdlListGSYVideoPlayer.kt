/*
 * Plays a course's catalog entries in one GSY standard player, using a shared list (mUriList) and
 * a current index (mPosition) to choose what to play. Video completion, the next button and taps
 * in the catalog panel all move through that list. Entries whose contentType is not 2 must be
 * purchased and unlocked first. resourcesType 3 entries play in this view and resume from their
 * saved progress; other types are handed to CourseNavigator. When an entry's dragProgress is 2 and
 * its completeRate is below 100, seeking forward by button, seek bar or swipe stops at
 * completeRate. setSmallControlView switches to a float mode in which state changes skip UI
 * updates, clicks reopen the full activity and completion does not auto-advance.
 */
package com.welreno.course.coursePlay.video

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.obtenia.ydlcommon.utils.ActivityManager
import com.obtenia.ydlcommon.utils.ClickUtils
import com.welreno.course.R
import com.welreno.course.bean.CourseCatalogBean
import com.welreno.course.coursePlay.CoursePlayVideoActivity
import com.welreno.course.coursePlay.adapter.VideoPageCourseCatalogAdapter
import logger.CallLogger
import moe.codeest.enviews.ENDownloadView
import coursenav.CourseNavigator
import toast.ToastUtil3
import com.welreno.ydlcommon.utils.ViewUtils
import java.io.File

open class YdlListGSYVideoPlayer : StandardGSYVideoPlayer {
    /**倍速相关*/
    lateinit var tvSpeed: TextView

    /**目录相关*/
    private lateinit var catalogTextView: TextView


    /**播放完成监听及播放控制按钮*/
    var videoPlayCompleteListener: ((Int, Int, Long) -> Unit)? = null
    /**
     * Bottom-bar play/pause button. It calls clickStartIcon, and updateStartImage keeps its icon
     * in step with mStartButton.
     */
    private lateinit var startImageView: ImageView
    private lateinit var nextImageView: ImageView
    /**
     * The fast-forward and fast-rewind buttons are shown or hidden by every changeUiTo* override
     * and by hideAllWidget, so they follow the visibility of the base player's controls.
     */
    private lateinit var forwardImageView: ImageView
    private lateinit var rewindImageView: ImageView

    /**倍速相关控件*/
    private lateinit var videoSpeedText: TextView
    /**
     * Speed panel. videoSpeedText opens it. Tapping its background or picking a speed closes it.
     */
    private lateinit var speedLayout: ConstraintLayout
    /**
     * Each of the six speeds has a container, a label and an indicator. setSpeedView turns every
     * pair white and hidden, then highlights the one that matches.
     */
    private lateinit var speed05Layout: ConstraintLayout
    private lateinit var speed05Label: TextView
    private lateinit var speed05Indicator: View
    private lateinit var speed075Layout: ConstraintLayout
    private lateinit var speed075Label: TextView
    private lateinit var speed075Indicator: View
    private lateinit var speed10Layout: ConstraintLayout
    private lateinit var speed10Label: TextView
    private lateinit var speed10Indicator: View
    private lateinit var speed125Layout: ConstraintLayout
    private lateinit var speed125Label: TextView
    private lateinit var speed125Indicator: View
    private lateinit var speed15Container: ConstraintLayout
    private lateinit var speed15Label: TextView
    private lateinit var speed15Indicator: View
    private lateinit var speed20Container: ConstraintLayout
    private lateinit var speed20Label: TextView
    private lateinit var speed20Indicator: View

    /**课程目录相关控件*/
    private lateinit var courseCatalogLayout: LinearLayout
    /**
     * Its layout manager and adapter are attached only on the first tap of catalogTextView.
     */
    lateinit var rvCourseCatalog: RecyclerView
    lateinit var progress: SeekBar
    /**
     * Stays null until the catalog is first opened. Until then the ?. calls in selectVideo and
     * playNext do nothing.
     */
    private var catalogAdapter: VideoPageCourseCatalogAdapter? = null
    /**是否是浮动布局*/
    private var floatMode = false



    /**播放切换视频监听器*/
    var switchVideoPlayListener: ((Int) -> Unit)? = null
    /**设置视频列表*/
    var mUriList: MutableList<CourseCatalogBean> = arrayListOf()
    /**快进、快退的步长（毫秒）*/
    private val seekStep = 15 * 1000
    /**当前播放的位置*/
    var mPosition = 0
    /**开始拖动时的进度*/
    var mOldProgress = 0


    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Every view lookup must come before bindClickListeners, because the listeners read these
     * lateinit fields. The layout returned by getLayoutId must contain all of these ids.
     */
    override fun init(context: Context) {
        super.init(context)
        tvSpeed = findViewById(R.id.tv_speed)
        catalogTextView = findViewById(R.id.tv_course_catalog)
        startImageView = findViewById(R.id.iv_video_start)
        nextImageView = findViewById(R.id.iv_video_next)
        forwardImageView = findViewById(R.id.iv_fast_forward)
        rewindImageView = findViewById(R.id.iv_fast_rewind)
        videoSpeedText = findViewById(R.id.tv_video_speed)
        speedLayout = findViewById(R.id.cl_speed)
        speed05Layout = findViewById(R.id.cl_05)
        speed05Label = findViewById(R.id.tv_05)
        speed05Indicator = findViewById(R.id.v_05)
        speed075Layout = findViewById(R.id.cl_0_75)
        speed075Label = findViewById(R.id.tv_0_75)
        speed075Indicator = findViewById(R.id.v_0_75)
        speed10Layout = findViewById(R.id.cl_10)
        speed10Label = findViewById(R.id.tv_10)
        speed10Indicator = findViewById(R.id.v_10)
        speed125Layout = findViewById(R.id.cl_1_25)
        speed125Label = findViewById(R.id.tv_1_25)
        speed125Indicator = findViewById(R.id.v_1_25)
        speed15Container = findViewById(R.id.cl_15)
        speed15Label = findViewById(R.id.tv_15)
        speed15Indicator = findViewById(R.id.v_15)
        speed20Container = findViewById(R.id.cl_20)
        speed20Label = findViewById(R.id.tv_20)
        speed20Indicator = findViewById(R.id.v_20)
        courseCatalogLayout = findViewById(R.id.ll_course_catalog)
        rvCourseCatalog = findViewById(R.id.rv_course_catalog)
        progress = findViewById(R.id.progress)




        // If this ran before the lookups above, the first listener to touch an unset field would
        // throw UninitializedPropertyAccessException.
        bindClickListeners()



    }

    /**
     * The shorter overloads fill in a null cache path, an empty header map and changeState = true,
     * then forward to the six-argument version.
     */
    open fun setUp(
        url: MutableList<CourseCatalogBean>, cacheWithPlay: Boolean,
        position: Int
    ): Boolean {
        return setUp(url, cacheWithPlay, position, null, HashMap())
    }

    open fun setUp(
        url: MutableList<CourseCatalogBean>, cacheWithPlay: Boolean,
        position: Int, cachePath: File?
    ): Boolean {
        return setUp(url, cacheWithPlay, position, cachePath, HashMap())
    }

    open fun setUp(
        url: MutableList<CourseCatalogBean>,
        cacheWithPlay: Boolean,
        position: Int,
        cachePath: File?,
        mapHeadData: Map<String, String>
    ): Boolean {
        return setUp(url, cacheWithPlay, position, cachePath, mapHeadData, true)
    }

    /**
     * Stores the list and index, then loads entry `position` through the base player's single-URL
     * setUp, using its resourcesUrl and title. An index outside the list throws
     * IndexOutOfBoundsException before any state reaches the base player.
     */
    open fun setUp(
        url: MutableList<CourseCatalogBean>,
        cacheWithPlay: Boolean,
        position: Int,
        cachePath: File?,
        mapHeadData: Map<String, String>,
        changeState: Boolean
    ): Boolean {
        // Only the reference is stored. Later edits made here to currentProgress and completeRate
        // show up in the caller's list, and in any other player that shares it through
        // cloneParams.
        this.mUriList = url
        this.mPosition = position
        mMapHeadData = mapHeadData
        val item = url[position]
        val result =
            setUp(item.resourcesUrl, cacheWithPlay, cachePath, item.title, changeState)
        if (!TextUtils.isEmpty(item.title)) {
            mTitleTextView?.text = item.title
        }
        return result
    }

    override fun getLayoutId(): Int {
        return R.layout.video_player_ydl_gsy
    }

    /**加载指定位置的视频 catalogBean 不为空时替换该位置的数据**/
    open fun selectVideo(newIndex: Int, catalogBean: CourseCatalogBean?) {
        // A non-null catalogBean replaces the stored entry first, so the purchase and unlock
        // checks below see the new data.
        if (catalogBean != null) {
            mUriList[newIndex] = catalogBean
        }
        val item = mUriList[newIndex]
        // contentType 2 skips both checks. Otherwise an unpurchased entry shows a toast and
        // returns. A locked entry shows its unlockTime formatted to the minute and returns. In
        // both cases mPosition and the catalog highlight stay unchanged.
        if (item.contentType != 2) {
            if (!item.purchased) {
                ToastUtil3.show("购买后才能观看")
                return
            } else if (!item.unlock) {
                val unlockTime = TimeUtils.millis2String(item.unlockTime, "yyyy年MM月dd日 HH:mm")
                ToastUtils.showShort("解锁时间\n$unlockTime")
                return
            }
        }
        // The index and highlight are updated before the branch, so both in-view playback and
        // navigation use the new position.
        mPosition = newIndex
        catalogAdapter?.setChanged(newIndex)
        if (item.resourcesType == 3) {
            // Cleared before setUp, as in playNext and the NORMAL branch of setStateAndUi.
            mSaveChangeViewTIme = 0
            setUp(mUriList, mCache, mPosition, null, mMapHeadData, false)
            if (!TextUtils.isEmpty(item.title)) {
                mTitleTextView?.text = item.title
            }
            // currentProgress is held in seconds (onClick stores milliseconds / 1000), so 90
            // becomes a seek to 90000 ms. When it equals resourcesDuration, no seek is set and the
            // entry plays from the start.
            if (item.currentProgress != item.resourcesDuration)
                setSeekOnStart(item.currentProgress * 1000)
            startPlayLogic()
            // Listeners hear the new index only after startPlayLogic has been called.
            switchVideoPlayListener?.invoke(mPosition)

        } else {
            // Non-video entries leave this player. mPosition already points at them.
            CourseNavigator.openSection(
                context,
                mUriList,
                mPosition
            )
        }
    }

    /**
     * After the first playback, with a valid index, the loading indicator is forced on while the
     * next entry prepares. When it is an ENDownloadView, its animation is started too.
     */
    override fun prepareVideo() {
        super.prepareVideo()
        if (mHadPlay && mPosition < mUriList.size) {
            setViewShowState(mLoadingProgressBar, View.VISIBLE)
            if (mLoadingProgressBar is ENDownloadView) {
                (mLoadingProgressBar as ENDownloadView).start()
            }
        }
    }

    /**
     * The listener gets (position, chapterId, resourcesDuration) for the entry that just finished,
     * before playNext moves mPosition. The base completion handling runs only when playNext
     * returns false, that is at the end of the list, on a blocked entry or in float mode.
     */
    override fun onAutoCompletion() {
        videoPlayCompleteListener?.invoke(
            mPosition,
            mUriList[mPosition].chapterId,
            mUriList[mPosition].resourcesDuration
        )
        CallLogger.getInstance().log(
            "COURSES",
            "小节id:${mUriList[mPosition].chapterId}," +
                    "${mUriList[mPosition].title} onAutoCompletion"
        )
        if (playNext()) {
            return
        }
        super.onAutoCompletion()
    }

    /**
     * Each changeUiTo* override below calls super first, then sets the forward and rewind buttons.
     * The Clear and Error variants hide them; the Show variants make them visible.
     */
    override fun changeUiToClear() {
        super.changeUiToClear()
        setViewShowState(forwardImageView, View.INVISIBLE)
        setViewShowState(rewindImageView, View.INVISIBLE)
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        setViewShowState(forwardImageView, View.INVISIBLE)
        setViewShowState(rewindImageView, View.INVISIBLE)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(forwardImageView, View.VISIBLE)
        setViewShowState(rewindImageView, View.VISIBLE)
    }

    override fun changeUiToError() {
        super.changeUiToError()
        setViewShowState(forwardImageView, View.INVISIBLE)
        setViewShowState(rewindImageView, View.INVISIBLE)
    }

    /**
     * Once something has played and the index is valid, switching between entries shows the
     * thumbnail and loading indicator instead of the start button, and hides the bars and lock
     * button.
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        if (mHadPlay && mPosition < mUriList.size) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            setViewShowState(mTopContainer, View.INVISIBLE)
            setViewShowState(mBottomContainer, View.INVISIBLE)
            setViewShowState(mStartButton, View.GONE)
            setViewShowState(mLoadingProgressBar, View.VISIBLE)
            setViewShowState(mBottomProgressBar, View.INVISIBLE)
            setViewShowState(mLockScreen, View.GONE)
            setViewShowState(forwardImageView, View.INVISIBLE)
            setViewShowState(rewindImageView, View.INVISIBLE)
        }
    }

    /**
     * In fullscreen, the centre start button stays hidden while paused; the start button in the
     * bottom bar is still available.
     */
    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
        setViewShowState(forwardImageView, View.VISIBLE)
        setViewShowState(rewindImageView, View.VISIBLE)
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        setViewShowState(forwardImageView, View.INVISIBLE)
        setViewShowState(rewindImageView, View.INVISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        setViewShowState(forwardImageView, View.VISIBLE)
        setViewShowState(rewindImageView, View.VISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
        setViewShowState(forwardImageView, View.VISIBLE)
        setViewShowState(rewindImageView, View.VISIBLE)
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        setViewShowState(forwardImageView, View.INVISIBLE)
        setViewShowState(rewindImageView, View.INVISIBLE)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(forwardImageView, View.VISIBLE)
        setViewShowState(rewindImageView, View.VISIBLE)
    }

    /**
     * Passes the index and the same list reference to the other player, so both players point at
     * one shared list. Both players must be YdlListGSYVideoPlayer, or the casts throw
     * ClassCastException.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        (to as YdlListGSYVideoPlayer).mPosition = (from as YdlListGSYVideoPlayer).mPosition
        to.mUriList = from.mUriList
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        setViewShowState(forwardImageView, View.INVISIBLE)
        setViewShowState(rewindImageView, View.INVISIBLE)
    }

    /**
     * In float mode, any click saves the current position in whole seconds (125400 ms becomes
     * 125). It then closes the float and opens CoursePlayVideoActivity on the top activity at the
     * same index. Otherwise the base click handling applies.
     */
    override fun onClick(v: View?) {
        if (floatMode){
            mUriList[mPosition].currentProgress = currentPositionWhenPlaying / 1000
            FloatVideoHelper.releaseIfShown()
            CoursePlayVideoActivity.start(ActivityManager.getInstance().getTopActivity(), mUriList, mPosition)
        }else{
            super.onClick(v)
        }
    }

    /**
     * Network state is always released. The base completion is skipped whenever mPosition is less
     * than the list size, so it runs only when the index is at or past the end.
     */
    override fun onCompletion() {
        releaseNetWorkState()
        if (mPosition < mUriList.size) {
            return
        }
        super.onCompletion()
    }

    /**
     * Copies the current entry's title onto the player passed in before the base restores the
     * normal (non-fullscreen) view.
     */
    override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer?
    ) {

        if (gsyVideoPlayer != null) {
            val videoPlayer =
                gsyVideoPlayer as YdlListGSYVideoPlayer
            val item = mUriList[mPosition]
            if (!TextUtils.isEmpty(item.title)) {
                //主界面
                if (mTitleTextView != null) {
                    videoPlayer.mTitleTextView.text = item.title
                }
            }
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
    }

    /**
     * `&&` binds tighter than `||`, so mHadPrepared is cleared for NORMAL only when this view is
     * the current media listener, but always for AUTO_COMPLETE and ERROR.
     */
    override fun setStateAndUi(state: Int) {
        mCurrentState = state;
        if (mCurrentState == CURRENT_STATE_NORMAL && isCurrentMediaListener || mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState == CURRENT_STATE_ERROR) {
            mHadPrepared = false;
        }
        when (mCurrentState) {
            // Only the view that owns the shared manager stops its timer, releases the media
            // player and pause cover, resets the buffer and saved time, and gives up audio focus.
            // Network state is released in every case.
            CURRENT_STATE_NORMAL -> {
                if (isCurrentMediaListener) {
                    Debuger.printfLog("${hashCode()}------------------------------ dismiss CURRENT_STATE_NORMAL")
                    cancelProgressTimer();
                    gsyVideoManager.releaseMediaPlayer();
                    releasePauseCover();
                    mBufferPoint = 0;
                    mSaveChangeViewTIme = 0;
                    mAudioManager?.abandonAudioFocus(onAudioFocusChangeListener)
                }
                releaseNetWorkState()
            }
            // Fills both progress bars to 100 and copies the total-time text into the current-time
            // text, so a finished video shows as complete.
            CURRENT_STATE_AUTO_COMPLETE -> {
                Debuger.printfLog("${hashCode()}------------------------------ dismiss CURRENT_STATE_AUTO_COMPLETE")
                cancelProgressTimer();
                mProgressBar?.progress = 100;
                if(null != mCurrentTimeTextView && null != mTotalTimeTextView) {
                    mCurrentTimeTextView.text = mTotalTimeTextView.text;
                }
                mBottomProgressBar?.progress = 100;
            }
            CURRENT_STATE_PREPAREING -> {
                resetProgressAndTime();
            }
            // PLAYING restarts the progress timer only for the current media listener. PAUSE
            // starts it without that check.
            CURRENT_STATE_PLAYING -> {
                if (isCurrentMediaListener) {
                    Debuger.printfLog("${hashCode()}------------------------------ CURRENT_STATE_PLAYING")
                    startProgressTimer();
                }
            }
            CURRENT_STATE_PAUSE -> {
                Debuger.printfLog("${hashCode()}------------------------------ CURRENT_STATE_PAUSE")
                startProgressTimer();
            }
            CURRENT_STATE_ERROR -> {
                if (isCurrentMediaListener) {
                    gsyVideoManager.releaseMediaPlayer();
                }
            }
        }
        // In float mode the base controls are never redrawn for the new state. The state listener
        // is still notified.
        if (!floatMode)
            resolveUIState(state)
        mGsyStateUiListener?.onStateChanged(state);


    }

    /**
     *@description 播放下一个视频
     *@return true:代表还有下一个视频
     */
    open fun playNext(): Boolean {
        // Float mode never advances. It closes the float window and returns false, so
        // onAutoCompletion falls through to the base completion.
        if (floatMode) {
            FloatVideoHelper.releaseIfShown()
            return false
        }
        // There must be an entry after the current one. With 5 entries and mPosition 4, it returns
        // false at once.
        if (mPosition < mUriList.size - 1) {
            val item = mUriList[mPosition + 1]
            // Unlike selectVideo, an unpurchased next entry returns false with no toast. A locked
            // one still shows its unlock time.
            if (item.contentType != 2) {
                if (!item.purchased) {
                    return false
                } else if (!item.unlock) {
                    val unlockTime = TimeUtils.millis2String(item.unlockTime, "yyyy年MM月dd日 HH:mm")
                    ToastUtils.showShort("解锁时间\n$unlockTime")
                    return false
                }
            }
            // The index advances before the branch. The method returns true both when the entry
            // plays here and when CourseNavigator opens it.
            mPosition += 1
            if (item.resourcesType == 3) {
                mSaveChangeViewTIme = 0
                setUp(
                    mUriList,
                    mCache,
                    mPosition,
                    null,
                    mMapHeadData,
                    false
                )
                if (!TextUtils.isEmpty(item.title)) {
                    mTitleTextView?.text = item.title
                }

                // Resumes from the saved seconds, as in selectVideo.
                if (item.currentProgress != item.resourcesDuration)
                    setSeekOnStart(item.currentProgress * 1000)


                startPlayLogic()

                switchVideoPlayListener?.invoke(mPosition)
                // Here the catalog highlight is updated after playback starts and after listeners
                // are notified; selectVideo updates it before.
                catalogAdapter?.setChanged(mPosition)
            } else {
                CourseNavigator.openSection(
                    context,
                    mUriList,
                    mPosition
                )

            }

        } else {

            return false
        }
        return true
    }

    /**
     * Turns on float mode, hides the top and bottom bars and the seek buttons, and shows the close
     * button. Nothing in this class sets floatMode back to false.
     */
    fun setSmallControlView() {
        floatMode = true
        ViewUtils.gone(findViewById(R.id.layout_top))
        ViewUtils.gone(findViewById(R.id.layout_bottom))
        ViewUtils.gone(forwardImageView)
        ViewUtils.gone(rewindImageView)
        val close = findViewById<ImageView>(R.id.iv_close_float)
        ViewUtils.visible(close)
        close.setOnClickListener{
            FloatVideoHelper.releaseIfShown()
        }
    }

    /**
     * Called from init once every view has been found.
     */
    fun bindClickListeners() {
        startImageView.setOnClickListener{
            clickStartIcon()
        }


        nextImageView.setOnClickListener{

            // The result is ignored. At the last entry or on a blocked entry, tapping next changes
            // nothing.
            playNext()


        }
        // Fast taps are dropped. With dragProgress 2 there are two checks. The first blocks when
        // completeRate is below 100 and the position is already past it. The second blocks when a
        // 15 s jump would pass completeSecond. For example, with a duration of 600000 ms and
        // completeRate 40, completeSecond is 240000. At 230000 ms, 230000 + 15000 = 245000 passes
        // it, so the jump is blocked. At 200000 ms the button seeks to 215000.
        forwardImageView.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            val completeRate = mUriList[mPosition].completeRate

            val completeSecond = duration * (completeRate.toDouble() / 100)
            val pastCompleteRate =
                if (duration == 0L) false else currentPositionWhenPlaying * 100 / duration > completeRate
            val dragProgress = mUriList[mPosition].dragProgress
            if (dragProgress != null && dragProgress == 2 && completeRate < 100 && pastCompleteRate) {
                ToastUtils.showShort("当前课程未学完，无法快进播放")
            } else {
                // This check does not require completeRate below 100. At a rate of 100,
                // completeSecond equals the duration, so only jumps past the end are blocked.
                if (dragProgress != null && dragProgress == 2 && currentPositionWhenPlaying + seekStep > completeSecond.toLong()) {
                    ToastUtils.showShort("当前课程未学完，无法快进播放")
                } else
                    seekTo(currentPositionWhenPlaying + seekStep);
            }
        }
        rewindImageView.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            // Rewinding has no completion limit.
            seekTo(currentPositionWhenPlaying - seekStep);
        }
        videoSpeedText.setOnClickListener{

            val fastForward = mUriList[mPosition].fastForward
            // Speed selection is allowed when fastForward is null, is not 2, or the entry is fully
            // completed. Otherwise a toast explains the block.
            if (fastForward == null || fastForward != 2 || mUriList[mPosition].completeRate >= 100) {
                setViewShowState(mTopContainer, View.INVISIBLE)
                setViewShowState(mBottomContainer, View.INVISIBLE)
                setViewShowState(forwardImageView, View.INVISIBLE)
                setViewShowState(rewindImageView, View.INVISIBLE)
                setViewShowState(speedLayout, View.VISIBLE)
            } else {
                ToastUtils.showShort("当前课程未学完，无法倍速播放")
            }

        }
        //重新设置拖动后的时间
        progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                // Updates the drag time label as the bar moves.
                showDragProgressTextOnSeekBar(fromUser, progress)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

                // Records where the drag began. If the bar is already past completeRate,
                // completeRate is raised to it in the shared list. For example, a rate of 30 with
                // the bar at 45 becomes 45, so the point already reached counts as watched.
                mOldProgress = seekBar.progress
                if (mUriList[mPosition].completeRate < seekBar.progress) {


                    mUriList[mPosition].completeRate = seekBar.progress

                }
                mHadSeekTouch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // A null seekBar is treated as progress 1.
                val pastCompleteRate = (seekBar?.progress ?: 1) > mUriList[mPosition].completeRate
                val dragProgress = mUriList[mPosition].dragProgress
                // A forward drag ending past completeRate, with dragProgress 2 and completeRate
                // below 100, is undone: the bar and label return to completeRate and no seek
                // happens. For example, with completeRate 45, a drag from 45 to 70 snaps back to
                // 45, while a drag from 45 to 20 goes through.
                if (dragProgress != null && dragProgress == 2 && mOldProgress < (seekBar?.progress
                        ?: 1) && mUriList[mPosition].completeRate < 100 && pastCompleteRate
                ) {

                    mOldProgress = mUriList[mPosition].completeRate;
                    isShowDragProgressTextOnSeekBar = true;
                    showDragProgressTextOnSeekBar(true, mOldProgress);
                    progress.progress = mOldProgress;
                    ToastUtils.showShort("当前课程未学完，无法拖动播放")
                } else {

                    if (mVideoAllCallBack != null && isCurrentMediaListener) {
                        if (isIfCurrentIsFullscreen) {
                            Debuger.printfLog("onClickSeekbarFullscreen");
                            mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
                        } else {
                            Debuger.printfLog("onClickSeekbar");
                            mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
                        }
                    }
                    // Seeks only once something has played. Progress is a percentage, so 20 with a
                    // duration of 600000 ms seeks to 120000 ms.
                    if (gsyVideoManager != null && mHadPlay) {
                        try {
                            val time = seekBar!!.progress * duration / 100
                            gsyVideoManager.seekTo(time);
                        } catch (e: Exception) {
                            Debuger.printfWarning(e.toString());
                        }

                    }
                }
                // Cleared on both paths so progress updates resume.
                mHadSeekTouch = false

            }
        })

        // Hides the controls and shows the catalog. The adapter is built once, from the list and
        // index current at that time. Later selections only call setChanged on it.
        catalogTextView.setOnClickListener{
            setViewShowState(mTopContainer, View.INVISIBLE);
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(forwardImageView, View.INVISIBLE)
            setViewShowState(rewindImageView, View.INVISIBLE)
            setViewShowState(courseCatalogLayout, View.VISIBLE);


            if (catalogAdapter == null) {
                catalogAdapter =
                    VideoPageCourseCatalogAdapter(
                        mUriList,
                        mPosition
                    )
                rvCourseCatalog.layoutManager = LinearLayoutManager(context)
                rvCourseCatalog.adapter = catalogAdapter
                // Passing null keeps the stored entry, so the purchase and unlock checks use it as
                // it is.
                catalogAdapter?.setOnItemClickListener { adapter, view, position ->
                    selectVideo(position, null)
                }
            }
        }
        // Tapping the panel's background closes it, as speedLayout's does.
        courseCatalogLayout.setOnClickListener{
            setViewShowState(courseCatalogLayout, View.GONE);
        }
        speedLayout.setOnClickListener{
            setViewShowState(speedLayout, View.GONE);
        }
        speed05Layout.setOnClickListener{
            setVideoSpeed(0.5f)
        }
        speed075Layout.setOnClickListener{
            setVideoSpeed(0.75f)
        }
        speed10Layout.setOnClickListener{
            setVideoSpeed(1f)
        }
        speed125Layout.setOnClickListener{
            setVideoSpeed(1.25f)
        }
        speed15Container.setOnClickListener{
            setVideoSpeed(1.5f)
        }
        speed20Container.setOnClickListener{
            setVideoSpeed(2f)
        }

    }

    /**
     * Applies the speed, updates the highlight in the panel, then closes the panel.
     */
    private fun setVideoSpeed(speed: Float) {
        setSpeedPlaying(speed, true)
        setSpeedView(speed)
        setViewShowState(speedLayout, View.GONE)
    }

    /**
     * The match uses exact float equality, so a speed outside the six listed (for example 1.75f)
     * leaves every option white and unmarked.
     */
    fun setSpeedView(speed: Float) {
        speed05Label.setTextColor(ContextCompat.getColor(context, R.color.white))
        setViewShowState(speed05Indicator, View.GONE)
        speed075Label.setTextColor(ContextCompat.getColor(context, R.color.white))
        setViewShowState(speed075Indicator, View.GONE)
        speed10Label.setTextColor(ContextCompat.getColor(context, R.color.white))
        setViewShowState(speed10Indicator, View.GONE)
        speed125Label.setTextColor(ContextCompat.getColor(context, R.color.white))
        setViewShowState(speed125Indicator, View.GONE)
        speed15Label.setTextColor(ContextCompat.getColor(context, R.color.white))
        setViewShowState(speed15Indicator, View.GONE)
        speed20Label.setTextColor(ContextCompat.getColor(context, R.color.white))
        setViewShowState(speed20Indicator, View.GONE)
        when (speed) {
            0.5f -> {
                speed05Label.setTextColor(ContextCompat.getColor(context, R.color.color_1DA1F2))
                setViewShowState(speed05Indicator, View.VISIBLE)
            }
            0.75f -> {
                speed075Label.setTextColor(ContextCompat.getColor(context, R.color.color_1DA1F2))
                setViewShowState(speed075Indicator, View.VISIBLE)
            }
            1f -> {
                speed10Label.setTextColor(ContextCompat.getColor(context, R.color.color_1DA1F2))
                setViewShowState(speed10Indicator, View.VISIBLE)
            }
            1.25f -> {
                speed125Label.setTextColor(ContextCompat.getColor(context, R.color.color_1DA1F2))
                setViewShowState(speed125Indicator, View.VISIBLE)
            }
            1.5f -> {
                speed15Label.setTextColor(ContextCompat.getColor(context, R.color.color_1DA1F2))
                setViewShowState(speed15Indicator, View.VISIBLE)
            }
            2f -> {
                speed20Label.setTextColor(ContextCompat.getColor(context, R.color.color_1DA1F2))
                setViewShowState(speed20Indicator, View.VISIBLE)
            }
        }

    }


    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {

        // The screen's long side is used as the width in landscape and its short side in portrait.
        // When activityContext is null, the value stays 0.
        var widthValue = 0;
        if (activityContext != null) {
            widthValue =
                if (CommonUtil.getCurrentScreenLand(activityContext as Activity)) mScreenHeight else mScreenWidth
        }

        if (mChangePosition) {
            var totalTimeDuration: Long = duration
            // Milliseconds to move for this swipe. With a duration of 600000, deltaX 270, width
            // 1080 and mSeekRatio 1, that is 150000 ms.
            val addTime = totalTimeDuration * deltaX / widthValue / mSeekRatio
            val seekPosition = (mDownPosition + addTime).toInt()
            // The furthest allowed time in ms, completeRate percent of the duration: 40 × 600000 /
            // 100 = 240000.
            val totalTime =
                (mUriList[mPosition].completeRate * duration) / 100L
            var pastCompleteRate = seekPosition >= totalTime
            val dragProgress = mUriList[mPosition].dragProgress
            // A forward swipe that reaches the cap, with dragProgress 2 and completeRate below
            // 100, is pinned to the cap. mDownPosition is reset to it so further movement is
            // measured from there, and the toast is shown on each move event that hits the cap.
            // For example, 200000 + 150000 = 350000 is pinned to 240000.
            if (deltaX > 0 && dragProgress != null && dragProgress == 2 && mUriList[mPosition].completeRate < 100 && pastCompleteRate
            ) {
                totalTimeDuration = duration

                mSeekTimePosition =
                    (duration * mUriList[mPosition].completeRate) / 100
                mDownPosition = mSeekTimePosition
                if (mSeekTimePosition < 0) {
                    mSeekTimePosition = 0;
                }
                if (mSeekTimePosition > totalTimeDuration)
                    mSeekTimePosition = totalTimeDuration;
                val seekTime = CommonUtil.stringForTime(mSeekTimePosition);
                val totalDuration = CommonUtil.stringForTime(totalTimeDuration);
                showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalDuration, totalTimeDuration);
                ToastUtils.showShort("当前课程未学完，无法拖动播放")
            } else {
                totalTimeDuration = duration

                // Unrestricted case: the same offset calculation, clamped to [0, duration].
                mSeekTimePosition =
                    (mDownPosition + totalTimeDuration * deltaX / widthValue / mSeekRatio).toInt().toLong() // seek精确的位置
                if (mSeekTimePosition < 0) {
                    mSeekTimePosition = 0;
                }
                if (mSeekTimePosition > totalTimeDuration)
                    mSeekTimePosition = totalTimeDuration;
                val seekTime = CommonUtil.stringForTime(mSeekTimePosition);
                val totalDuration = CommonUtil.stringForTime(totalTimeDuration);
                showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalDuration, totalTimeDuration);

            }

        } else {
            // Gestures other than horizontal seeking go to the base player.
            super.touchSurfaceMove(deltaX, deltaY, y);
        }

    }


    /**
    调整播放和puase按钮状态
     */
    override fun updateStartImage() {
        // Keeps the centre button and the bottom-bar button showing the same icon. The layout must
        // make mStartButton an ImageView, or this cast throws.
        val imageView = mStartButton as ImageView
        when (mCurrentState) {
            CURRENT_STATE_PLAYING -> {
                imageView.setImageResource(R.drawable.ic_course_video_pause)
                startImageView.setImageResource(R.drawable.ic_course_video_pause)
            }
            CURRENT_STATE_ERROR -> {
                imageView.setImageResource(R.drawable.video_click_error_selector)
                startImageView.setImageResource(R.drawable.video_click_error_selector)
            }
            else -> {
                imageView.setImageResource(R.drawable.ic_course_video_play)
                startImageView.setImageResource(R.drawable.ic_course_video_play)
            }
        }
    }

    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        // After the base player creates the fullscreen player, the current entry's title is copied
        // onto it.
        val player = super.startWindowFullscreen(context, actionBar, statusBar)

        if (player != null) {
            val videoPlayer =
                player as YdlListGSYVideoPlayer
            val item = mUriList[mPosition]
            if (!TextUtils.isEmpty(item.title)) {
                //主界面
                if (mTitleTextView != null) {
                    videoPlayer.mTitleTextView.text = item.title
                }
            }
        }
        return player
    }
}
