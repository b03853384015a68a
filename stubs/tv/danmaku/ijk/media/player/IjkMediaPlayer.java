/*
 * Stand-in for ijkplayer's native player (tv.danmaku.ijk), which Maven Central does not serve:
 * plays through the platform's MediaPlayer and reports to the IMediaPlayer listeners.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays the uri through Android's MediaPlayer and starts preparing it from the constructor; in
 * ijkplayer, the player is built empty and then given its data source, listeners and prepareAsync
 * call separately.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;
    private boolean startWhenPrepared;

    public IjkMediaPlayer(Context context, Uri uri, OnPreparedListener onPrepared, OnCompletionListener onCompletion,
                          OnErrorListener onError, OnInfoListener onInfo) {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (onPrepared != null) onPrepared.onPrepared(this);
            if (startWhenPrepared) player.start();
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletion != null) onCompletion.onCompletion(this);
        });
        player.setOnErrorListener((mp, what, extra) -> onError != null && onError.onError(this, what, extra));
        player.setOnInfoListener((mp, what, extra) -> onInfo != null && onInfo.onInfo(this, what, extra));
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (Exception e) {
            if (onError != null) onError.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void start() {
        if (prepared) player.start();
        else startWhenPrepared = true;
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared && player.isPlaying()) player.pause();
    }

    public void seekTo(int ms) {
        if (prepared) player.seekTo(ms);
    }

    @Override
    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public void release() {
        prepared = false;
        player.release();
    }
}
