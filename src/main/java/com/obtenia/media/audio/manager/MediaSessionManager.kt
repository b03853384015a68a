/*
 * Owns the single media session that exposes the music player to the system. init must run first,
 * because it stores the context and creates the session. Until then, updateMetadata and
 * updatePlaybackState do nothing because the session is null. Metadata is published asynchronously
 * through BitmapLoadCallback after the cover bitmap loads, while the playback state is read
 * straight from the player holder.
 */
package com.obtenia.media.audio.manager

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.obtenia.media.audio.model.Music

import imageloader.ImageLoader2
import player.MusicPlayer

class MediaSessionManager {

    companion object {
        val TAG = MediaSessionManager::class.java.simpleName
        // 支持的控制操作：停止、暂停／播放、上／下一首、拖动进度
        val ACTIONS = PlaybackStateCompat.ACTION_STOP
        .or(PlaybackStateCompat.ACTION_PAUSE).or(PlaybackStateCompat.ACTION_PLAY).or(
        PlaybackStateCompat.ACTION_SEEK_TO).or(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS).or(
        PlaybackStateCompat.ACTION_SKIP_TO_NEXT).or(PlaybackStateCompat.ACTION_PLAY_PAUSE)

        fun getInstance(): MediaSessionManager {
            return InstanceHolder.instance
        }

        fun getSession(manager: MediaSessionManager): MediaSessionCompat? {
            return manager.mediaSession
        }
    }

    /**
     * Holds the singleton, which is created on the first call to getInstance.
     */
    object InstanceHolder {
        val instance: MediaSessionManager = MediaSessionManager()
    }

    private var mediaSession: MediaSessionCompat? = null
    private var context: Context? = null
    val callback = MediaSessionCallback()


    fun init(context: Context) {
        this.context = context
        setupSession()
    }


    /**
     * context!! throws if init has not supplied a context. The flags let the session receive media
     * buttons and transport controls, which go to the shared callback.
     */
    fun setupSession() {
        mediaSession = MediaSessionCompat(context!!, TAG).apply {
            setFlags(
                    MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        }
        mediaSession?.setCallback(callback)
        mediaSession?.setActive(true)
        // 开启 Session，重要！！
    }


    fun updateMetadata(music: Music?) {
        if (music == null) {
            mediaSession?.setMetadata(null)
        } else {
            // coverPath!! throws when a track has no cover path. A track's metadata appears only
            // after its cover loads.
            ImageLoader2.loadBitmap(music.coverPath!!,BitmapLoadCallback(music,this))
        }
    }


    fun updatePlaybackState() {
        val holder = MusicPlayer.getAudioPlayerHolder()
        // Buffering counts as playing. The speed 1f means progress moves at normal rate from the
        // given position.
        val state = if (holder.isPlaying || holder.isBuffering) {
            PlaybackStateCompat.STATE_PLAYING
        } else {
            PlaybackStateCompat.STATE_PAUSED
        }

        mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder().setActions(MediaSessionManager.ACTIONS).setState(state,
                        holder.playbackPosition, 1f).build())
    }


}
