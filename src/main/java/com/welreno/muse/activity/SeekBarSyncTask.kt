/*
 * Timer task, scheduled every 50 ms by initMediaPlayer, that copies the player's position in
 * milliseconds into the seek bar unless the user is dragging it.
 */
package com.welreno.muse.activity

import androidx.appcompat.widget.AppCompatSeekBar
import com.welreno.muse.R
import java.util.TimerTask

class SeekBarSyncTask(val activity: PlayMeditationActivity) : TimerTask() {
    override fun run() {
        if (!activity.isSeekbarChanging)
            activity.findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).progress = activity.mMediaPlayer?.currentPosition ?: 0
    }
}
