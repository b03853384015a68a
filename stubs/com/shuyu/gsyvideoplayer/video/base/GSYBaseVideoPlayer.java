/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): full screen. A second player of the same
 * class covers the activity's content, takes over the media player and the parameters, and hands
 * them back when it leaves; the host hears both through VideoAllCallBack.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mAutoFullWithSize;
    protected int mEnlargeImageRes;
    /** The full-screen copy while one is shown (on the normal player). */
    private GSYBaseVideoPlayer mFullPlayer;
    /** The normal player this full-screen copy came from. */
    private GSYBaseVideoPlayer mFullSource;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) quitFullscreen();
            else startWindowFullscreen(getContext(), true, true);
        } else {
            super.onClick(v);
        }
    }

    /** Shows a full-screen copy of this player over the activity's content and returns it. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Context host = getActivityContext();
        if (!(host instanceof Activity) || mFullPlayer != null) return mFullPlayer;
        ViewGroup content = ((Activity) host).findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(host, true);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, full);
        full.mFullSource = this;
        mFullPlayer = full;
        if (isCurrentMediaListener()) getGSYVideoManager().setListener(full);
        full.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    /** On the full-screen copy: hands playing back to the normal player and goes. */
    public void quitFullscreen() {
        GSYBaseVideoPlayer normal = mFullSource;
        if (normal == null) return;
        normal.mFullPlayer = null;
        mFullSource = null;
        resolveNormalVideoShow(this, (ViewGroup) getParent(), (GSYVideoPlayer) normal);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    /** Removes the full-screen view oldF from vp; gsyVideoPlayer takes over this player's state. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) vp.removeView(oldF);
        if (gsyVideoPlayer != null) {
            cloneParams(this, gsyVideoPlayer);
            if (isCurrentMediaListener()) getGSYVideoManager().setListener(gsyVideoPlayer);
            gsyVideoPlayer.setStateAndUi(mCurrentState);
        }
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mOriginUrl = from.mOriginUrl;
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mMapHeadData = new HashMap<>(from.mMapHeadData);
        to.mSpeed = from.mSpeed;
        to.mHadPlay = from.mHadPlay;
        to.mHadPrepared = from.mHadPrepared;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        if (to.mTitleTextView != null && from.mTitleTextView != null) to.mTitleTextView.setText(from.mTitleTextView.getText());
    }

    /** The player shown now: the full-screen copy while there is one. */
    public GSYVideoPlayer getCurrentPlayer() {
        return (GSYVideoPlayer) (mFullPlayer != null ? mFullPlayer : this);
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        if (mFullscreenButton != null && !mIfCurrentIsFullscreen) mFullscreenButton.setImageResource(res);
    }
}
