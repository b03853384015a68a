/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the one media player of the process,
 * played with android.media.MediaPlayer, and the view that it reports to (the player shown now).
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.Map;

/**
 * Keeps one platform player at a time: prepare releases the last one, its callbacks drop events
 * from a replaced player, and the controls do nothing until it is prepared.
 */
public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private GSYVideoView listener;
    private boolean prepared;
    private int bufferPercent;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Leaves the full-screen player the context shows, if any; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoView view = INSTANCE.listener;
        if (view instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) view).isIfCurrentIsFullscreen()) {
            ((GSYBaseVideoPlayer) view).quitFullscreen();
            return true;
        }
        return false;
    }

    public GSYVideoView listener() {
        return listener;
    }

    public void setListener(GSYVideoView view) {
        listener = view;
    }

    /** Loads url for view; the view hears onPrepared, onAutoCompletion or onError. */
    public void prepare(String url, Map<String, String> headers, float speed, GSYVideoView view) {
        releaseMediaPlayer();
        listener = view;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            if (p != player) return;
            prepared = true;
            setSpeed(speed);
            if (listener != null) listener.onPrepared();
        });
        mp.setOnCompletionListener(p -> {
            if (p == player && listener != null) listener.onAutoCompletion();
        });
        mp.setOnBufferingUpdateListener((p, percent) -> bufferPercent = percent);
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == player && listener != null) listener.onError(what, extra);
            return true;
        });
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            main.post(() -> {
                if (mp == player && listener != null) listener.onError(-1, 0);
            });
        }
    }

    public void start() {
        if (player != null && prepared) player.start();
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) player.pause();
    }

    public void seekTo(long time) {
        if (player != null && prepared) player.seekTo((int) time);
    }

    public void setSpeed(float speed) {
        if (player == null || !prepared) return;
        try {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (RuntimeException ignored) {
            // the platform player refuses the speed: it keeps the one it has
        }
    }

    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return bufferPercent;
    }

    public void stop() {
        if (player != null && prepared) player.stop();
        prepared = false;
    }

    public void releaseMediaPlayer() {
        if (player != null) player.release();
        player = null;
        prepared = false;
        bufferPercent = 0;
    }
}
