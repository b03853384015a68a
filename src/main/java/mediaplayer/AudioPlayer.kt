/*
 * Plays one raw sound resource for the call screens, optionally looping and vibrating, with the
 * speakerphone switched by the constructor flag. play calls stop first, so at most one MediaPlayer
 * and one vibration run at a time. release also clears the source, so play does nothing until
 * setSource runs again.
 */
package mediaplayer

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.RawRes

/**
 * 通话页面的铃声与音效：播放一个 raw 资源，可循环、可同时振动；[speakerOn] 时从扬声器外放
 */
class AudioPlayer(context: Context, private val speakerOn: Boolean) {

    private val context = context.applicationContext
    private var source = 0
    private var player: MediaPlayer? = null
    private var vibrating = false

    fun setSource(@RawRes resId: Int) {
        source = resId
    }

    /** 换掉正在播放的声音；[loop] 循环播放，[vibrate] 同时振动 */
    fun play(loop: Boolean, vibrate: Boolean) {
        stop()
        // Source 0 means nothing was set or it was released; the earlier stop has still run.
        if (source == 0) return
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn = speakerOn
        player = try {
            MediaPlayer.create(context, source)?.apply {
                isLooping = loop
                start()
            }
        } catch (e: Exception) {
            null
        }
        if (vibrate) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // No delay, vibrate 800 ms, pause 800 ms; repeat index 0 loops the pattern, -1 plays
            // it once.
            val pattern = longArrayOf(0, 800, 800)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, if (loop) 0 else -1))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(pattern, if (loop) 0 else -1)
            }
            vibrating = true
        }
    }

    fun stop() {
        player?.let {
            try {
                // An IllegalStateException from stop is ignored so that release still frees the
                // player.
                it.stop()
            } catch (e: IllegalStateException) {
            }
            it.release()
        }
        player = null
        if (vibrating) {
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).cancel()
            vibrating = false
        }
    }

    fun release() {
        stop()
        source = 0
    }
}
