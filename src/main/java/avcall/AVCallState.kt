package avcall

import com.obtenia.audioim.AudioHomeActivity
import com.obtenia.consultantim.ConsultantAudioHomeActivity
import com.obtenia.ydlcommon.utils.ActivityManager

/**
 * Whether a voice call is going on: one of the call screens is open (they register themselves
 * with ActivityManager while they live).
 */
object AVCallState {
    @JvmStatic
    fun isCalling(): Boolean = ActivityManager.getInstance().hasActivity(AudioHomeActivity::class.java) ||
            ActivityManager.getInstance().hasActivity(ConsultantAudioHomeActivity::class.java)
}
