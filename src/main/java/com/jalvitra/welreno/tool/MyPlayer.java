/*
 * Wraps one MediaPlayer held by a singleton on the application instance and plays audio from a
 * URL. play resets the player, then sets the source, prepares and starts it on a new thread.
 * isBusy makes play, rePlay and pause ignore calls while that thread runs. A timer polls every 100
 * ms and passes the position and duration to the single registered listener. That listener also
 * receives cancel, prepared and completion calls.
 */
package com.jalvitra.welreno.tool;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.chengxuanzhang.lib.util.LogUtil;
import com.jalvitra.welreno.application.YDLApplication;

import java.util.Timer;
import java.util.TimerTask;

public class MyPlayer {

    private static MyPlayer instance;
    /**
     * Static, so the value survives even if the instance is replaced, and every caller sees the
     * same id.
     */
    private static int fmId;

    public int getFmId() {
        return fmId;
    }

    public void setFmId(int fmId) {
        MyPlayer.fmId = fmId;
    }
    public MediaPlayer m_player;
    /**
     * update is called on the Timer's thread, not the main thread. cancel comes from play right
     * after reset, and prepared and completion come from MediaPlayer's listeners.
     */
    public interface StateChangeListener{
        public void update(final int time,final int allTime);
        public  void cancel();
        public  void completion();
        public  void prepared();
    }
    /**
     * time and allTime hold the last polled position and duration in milliseconds. They are
     * refreshed only while playing with a listener set.
     */
    public  int time;
    public int allTime;
    StateChangeListener listener;
    Timer mTimer;

    private Context context;
    private String url;
    /**
     * Set by play before its thread starts and cleared when that thread ends, whether it succeeds
     * or fails.
     */
    private Boolean isBusy = false;
    boolean canNext = true;

    private MyPlayer(Context context) {
        this.context = context;
        m_player = new MediaPlayer();
        // The listeners and the polling timer are installed once, for the singleton's whole
        // lifetime.
        initPlayer();
    }

    public void setListener(StateChangeListener listener) {
        this.listener = listener;
    }

    public static MyPlayer getInstance(){
        if (instance == null){
            instance = new MyPlayer(YDLApplication.getInstance());
        }
        return instance;
    }

    public MediaPlayer getMediaPlayer(){
        return m_player;
    }
    private void initPlayer(){
        m_player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        m_player
                .setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        LogUtil.D("Error on Listener, what: " + what + "extra: " + extra);
                        // Returning false makes MediaPlayer also invoke the OnCompletionListener,
                        // so the listener's completion runs after an error too.
                        return false;
                    }

                });
        // Timer(true) runs its task on a daemon thread. No shown code cancels it.
        mTimer=new Timer(true);
        // Reports playback progress to the listener every 100 ms
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Polling is skipped while paused, stopped or without a listener, so update is not
                // sent then.
                if(m_player!=null&&m_player.isPlaying()&&listener!=null){
                    time=m_player.getCurrentPosition();
                    allTime=m_player.getDuration();
                    listener.update(m_player.getCurrentPosition(),m_player.getDuration());
                }
            }
        }, 0, 100);
        m_player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

            }
        });
        m_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                LogUtil.I("MediaPlayer Listener Completed");
                if(listener!=null)listener.completion();
            }
        });
        m_player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LogUtil.I("MediaPlayer Prepared Listener");
                if(listener!=null)listener.prepared();
            }
        });
    }

    /**
     * Resumes the current source without resetting it. The call is ignored while play's thread is
     * preparing.
     */
    public void rePlay(){
        if(!isBusy) {
            if(m_player != null){
                m_player.start();
            }else{
                LogUtil.I("m_player is null");
            }
        }
    }

    public void play(final String url){
        // The url is stored even when the call is ignored because a previous play is still busy.
        this.url = url;
        if(!isBusy) {
            if(m_player != null){
                // reset returns the player to the idle state, which setDataSource requires. The
                // listener is told that the earlier track was cancelled.
                m_player.reset();
                if(listener!=null) listener.cancel();
            }

            if(url != null){
                isBusy = true;
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            m_player.setDataSource(context, Uri.parse(url));
                            // This is a blocking prepare, which is why it runs on its own thread
                            // instead of the caller's.
                            m_player.prepare();

                            LogUtil.I("Duration: " + m_player.getDuration());
                            m_player.start();
                            isBusy = false;
                        } catch (Exception e) {
                            LogUtil.I(e.getMessage());
                            isBusy = false;
                        }
                    }
                };
                new Thread(r).start();
            }
        }
    }
    /**
     * Toggles between pausing and starting. The call is ignored while play's thread is busy.
     */
    public void pause(){
        if(!isBusy) {
            if (m_player.isPlaying()) {
                m_player.pause();
            } else {
                m_player.start();
            }
        }
    }
    public Boolean isPlaying(){
        return m_player.isPlaying();
    }

    /**
     * The time is in milliseconds. Unlike the other controls, this call is not guarded by isBusy.
     */
    public void seekTo(int time){
        m_player.seekTo(time);
    }
}
