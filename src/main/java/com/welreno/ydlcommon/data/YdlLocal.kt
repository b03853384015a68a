package com.welreno.ydlcommon.data

/**
 * The common module's settings on disk: sound and vibration of notifications.
 */
interface YdlLocal {
    fun isVoice(): Boolean

    fun isShake(): Boolean

    fun putVoice(voice: Boolean)

    fun putShake(shake: Boolean)
}
