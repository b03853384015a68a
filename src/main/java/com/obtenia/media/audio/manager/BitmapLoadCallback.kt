/*
 * Publishes a track's details to the media session once its cover art has loaded. The manager
 * starts a bitmap load with this callback, and onComplete builds the title, artist, album,
 * duration and artwork metadata from the Music object.
 */
package com.obtenia.media.audio.manager

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat

import com.obtenia.media.audio.model.Music

import imageloader.ImageLoader2

class BitmapLoadCallback(private val music: Music,private val manager: MediaSessionManager):ImageLoader2.BitmapCallback {
    override fun onComplete(bitmap: Bitmap) {
        val builder = MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_TITLE,
                music.title).putString(MediaMetadataCompat.METADATA_KEY_ARTIST, music.artist).putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM, music.album).putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST,
                music.artist).putLong(MediaMetadataCompat.METADATA_KEY_DURATION,
                music.duration).putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)

        // Does nothing while the manager has no session.
        MediaSessionManager.getSession(manager)?.setMetadata(builder.build())
    }
}
