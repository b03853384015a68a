/*
 * Stand-in for the ijkplayer video view (com.dou361.ijkplayer), which Maven Central does not
 * serve: a view that plays one address through IjkMediaPlayer (the platform's player) and passes
 * on its events.
 */
package com.dou361.ijkplayer.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays one address at a time and passes the player's events to the listeners set on this view.
 * Unlike the library's view, it keeps no target state: release ignores clearTargetState, start
 * before preparation goes straight to the player instead of waiting, and canPause is true whenever
 * a player exists.
 */
public class IjkVideoView extends FrameLayout {
    /** The player of the address set last; null before setVideoURI and after release. */
    public IMediaPlayer mMediaPlayer;
    private IMediaPlayer.OnPreparedListener onPrepared;
    private IMediaPlayer.OnCompletionListener onCompletion;
    private IMediaPlayer.OnErrorListener onError;
    private IMediaPlayer.OnInfoListener onInfo;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoURI(Uri uri) {
        release(true);
        mMediaPlayer = new IjkMediaPlayer(getContext(), uri,
                mp -> { if (onPrepared != null) onPrepared.onPrepared(mp); },
                mp -> { if (onCompletion != null) onCompletion.onCompletion(mp); },
                (mp, what, extra) -> onError != null && onError.onError(mp, what, extra),
                (mp, what, extra) -> onInfo != null && onInfo.onInfo(mp, what, extra));
    }

    private IjkMediaPlayer player() {
        return (IjkMediaPlayer) mMediaPlayer;
    }

    public void start() {
        if (mMediaPlayer != null) player().start();
    }

    public void pause() {
        if (mMediaPlayer != null) player().pause();
    }

    public boolean canPause() {
        return mMediaPlayer != null;
    }

    public void seekTo(int ms) {
        if (mMediaPlayer != null) player().seekTo(ms);
    }

    /** Where playback is, in ms; 0 without a player. */
    public int getCurrentPosition() {
        return mMediaPlayer == null ? 0 : (int) mMediaPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) player().release();
        mMediaPlayer = null;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onError = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        onInfo = l;
    }
}
