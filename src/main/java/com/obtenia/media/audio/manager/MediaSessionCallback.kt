/*
 * Passes transport commands from the system media session to the shared audio player holder.
 * MediaSessionManager registers one instance of this class as the session callback.
 */
package com.obtenia.media.audio.manager

import android.support.v4.media.session.MediaSessionCompat

import player.MusicPlayer

/**
 * 接收系统媒体会话的控制命令，并转交给播放器处理
 */
class MediaSessionCallback : MediaSessionCompat.Callback() {

    /**
     * Both play and pause call togglePlay, so the result depends on the player's current state,
     * not on which command arrived.
     */
    override fun onPause() {
        MusicPlayer.getAudioPlayerHolder().togglePlay()
    }

    override fun onSeekTo(position: Long) {
        MusicPlayer.getAudioPlayerHolder().seekTo(position.toInt())
    }

    override fun onPlay() {
        MusicPlayer.getAudioPlayerHolder().togglePlay()
    }

    override fun onSkipToNext() {
        MusicPlayer.getAudioPlayerHolder().skipToNext()
    }

    override fun onSkipToPrevious() {
        MusicPlayer.getAudioPlayerHolder().skipToPrevious()
    }

    override fun onStop() {
        MusicPlayer.getAudioPlayerHolder().stop()
    }
}
