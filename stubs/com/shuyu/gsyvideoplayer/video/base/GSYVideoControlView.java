/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's controls. The layout of the
 * subclass names its views with the library's ids (start, title, back, fullscreen, progress,
 * current, total, layout_top, layout_bottom, loading, thumb, bottom_progressbar, lock_screen); the
 * controls show the state, the play button plays and pauses, the bar shows and sets the position.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /** How long the controls stay after a touch, in milliseconds. */
    private static final int DISMISS_CONTROL_TIME = 2500;

    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mLoadingProgressBar;
    protected ViewGroup mThumbImageViewLayout;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;
    protected GSYStateUiListener mGsyStateUiListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected boolean mHadSeekTouch;
    protected boolean mChangePosition;
    protected boolean mIsTouchWiget = true;
    protected boolean isShowDragProgressTextOnSeekBar;
    protected long mDownPosition;
    protected long mSeekTimePosition;
    protected float mSeekRatio = 1f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                long position = getCurrentPositionWhenPlaying();
                long duration = getDuration();
                int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
                setProgressAndTime(percent, getGSYVideoManager().getBufferedPercentage(), position, duration);
            }
            handler.postDelayed(this, 300);
        }
    };
    private final Runnable dismissTask = this::hideAllWidget;

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = find("start");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        mTitleTextView = find("title");
        mProgressBar = find("progress");
        mCurrentTimeTextView = find("current");
        mTotalTimeTextView = find("total");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mLoadingProgressBar = find("loading");
        mThumbImageViewLayout = find("thumb");
        mBottomProgressBar = find("bottom_progressbar");
        mLockScreen = find("lock_screen");
        if (mStartButton != null) mStartButton.setOnClickListener(this);
        if (mFullscreenButton != null) mFullscreenButton.setOnClickListener(this);
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(this);
        setOnClickListener(this);
    }

    /**
     * Views are looked up by resource name in the app's own package, so any id the subclass layout
     * lacks leaves its field null; the library refers to its own R ids instead.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == this && mIsTouchWiget) {
            // a tap on the picture shows the controls for a while
            restartTimerTask();
            // Unlike the library, where each tap on the picture toggles the controls between shown
            // and hidden, a tap here only shows them again and never hides them.
            if (mCurrentState == CURRENT_STATE_PLAYING) changeUiToPlayingShow();
            else if (mCurrentState == CURRENT_STATE_PAUSE) changeUiToPauseShow();
        }
    }

    /** Plays from normal, error or completed, pauses while playing, resumes when paused. */
    protected void clickStartIcon() {
        // Unlike the library, nothing here checks for an empty URL or asks before playing over a
        // mobile network; each of these states goes straight to startPlayLogic.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState == -1) {
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR) {
            mHadPrepared = false;
        }
        switch (state) {
            case CURRENT_STATE_NORMAL:
                cancelProgressTimer();
                if (isCurrentMediaListener()) getGSYVideoManager().releaseMediaPlayer();
                break;
            case CURRENT_STATE_PREPAREING:
                resetProgressAndTime();
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PAUSE:
                startProgressTimer();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                if (mProgressBar != null) mProgressBar.setProgress(100);
                if (mBottomProgressBar != null) mBottomProgressBar.setProgress(100);
                break;
            case CURRENT_STATE_ERROR:
                if (isCurrentMediaListener()) getGSYVideoManager().releaseMediaPlayer();
                break;
            default:
                break;
        }
        resolveUIState(state);
        if (mGsyStateUiListener != null) mGsyStateUiListener.onStateChanged(state);
    }

    protected void resolveUIState(int state) {
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                restartTimerTask();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            default:
                break;
        }
        updateStartImage();
    }

    private void show(boolean top, boolean bottom, boolean start, boolean loading, boolean thumb, boolean bottomProgress) {
        setViewShowState(mTopContainer, top ? VISIBLE : INVISIBLE);
        setViewShowState(mBottomContainer, bottom ? VISIBLE : INVISIBLE);
        setViewShowState(mStartButton, start ? VISIBLE : INVISIBLE);
        setViewShowState(mLoadingProgressBar, loading ? VISIBLE : INVISIBLE);
        setViewShowState(mThumbImageViewLayout, thumb ? VISIBLE : INVISIBLE);
        setViewShowState(mBottomProgressBar, bottomProgress ? VISIBLE : INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    protected void changeUiToNormal() {
        show(true, false, true, false, true, false);
    }

    protected void changeUiToPreparingShow() {
        show(true, true, false, true, false, false);
    }

    protected void changeUiToPrepareingClear() {
        show(false, false, false, true, false, false);
    }

    protected void changeUiToPlayingShow() {
        show(true, true, true, false, false, false);
    }

    protected void changeUiToPauseShow() {
        show(true, true, true, false, false, false);
    }

    protected void changeUiToPlayingBufferingShow() {
        show(true, true, false, true, false, false);
    }

    protected void changeUiToPlayingBufferingClear() {
        show(false, false, false, true, false, true);
    }

    protected void changeUiToClear() {
        show(false, false, false, false, false, false);
    }

    protected void changeUiToCompleteShow() {
        show(true, true, true, false, true, false);
    }

    protected void changeUiToCompleteClear() {
        show(false, false, true, false, true, true);
    }

    protected void changeUiToError() {
        show(false, false, true, false, false, false);
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /** The play button's picture for the state; the subclass draws it. */
    protected void updateStartImage() {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void startProgressTimer() {
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    protected void cancelProgressTimer() {
        handler.removeCallbacks(progressTask);
    }

    /** Shows the controls again and hides them after a while of playing. */
    public void restartTimerTask() {
        handler.removeCallbacks(dismissTask);
        if (mCurrentState == CURRENT_STATE_PLAYING) handler.postDelayed(dismissTask, DISMISS_CONTROL_TIME);
    }

    protected void setProgressAndTime(int progress, int secProgress, long currentTime, long totalTime) {
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime);
        }
        if (!mHadSeekTouch && mProgressBar != null) mProgressBar.setProgress(progress);
        if (mProgressBar != null) mProgressBar.setSecondaryProgress(secProgress);
        if (mBottomProgressBar != null) mBottomProgressBar.setProgress(progress);
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        if (!mHadSeekTouch && mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
    }

    protected void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mBottomProgressBar != null) mBottomProgressBar.setProgress(0);
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
    }

    /** A swipe over the picture; this stand-in leaves brightness and volume to the system. */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    /** The position a swipe would seek to, shown in place of the current time. */
    protected void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(seekTime);
    }

    protected void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
        if (fromUser && isShowDragProgressTextOnSeekBar && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * getDuration() / 100));
        }
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mGsyStateUiListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        showDragProgressTextOnSeekBar(fromUser, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mHadSeekTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mHadPlay) seekTo(seekBar.getProgress() * getDuration() / 100);
        mHadSeekTouch = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(dismissTask);
    }
}
