/*
 * Persists the voice and shake flags in the private ydl_common preferences file, and reads them
 * back as false until they are first written. A single instance is created lazily through the
 * nested Holder object and reached via instance.
 */
package com.welreno.ydlcommon.data

import android.content.Context
import android.content.SharedPreferences

import com.welreno.ydlcommon.app.YdlCommonApp

class YdlLocalImpl private constructor() : YdlLocal {
    override fun isVoice():Boolean {
        return ydlSP.getBoolean(VOICE, false)
    }

    override fun isShake():Boolean {
        return ydlSP.getBoolean(SHAKE, false)
    }

    override fun putVoice(voice: Boolean) {
        // apply() writes to disk asynchronously, so the call returns before the value is
        // persisted.
        ydlSP.edit().putBoolean(VOICE, voice).apply()
    }

    override fun putShake(shake: Boolean) {
        ydlSP.edit().putBoolean(SHAKE, shake).apply()
    }

    private val ydlSP: SharedPreferences
        private get() {
            return YdlCommonApp.getApp().getSharedPreferences(YDL_COMMON, Context.MODE_PRIVATE)
        }

    private object Holder {
        val INSTANCE = YdlLocalImpl()
    }

    companion object {
        private val YDL_COMMON = "ydl_common"
        private val VOICE = "voice"
        private val SHAKE = "shake"
        val instance: YdlLocalImpl
            get() {
                return YdlLocalImpl.Holder.INSTANCE
            }
    }
}
