/*
 * Wraps one shared TextToSpeech engine created by init and forwards its start, done and error
 * callbacks to the single TtsListener. speak queues text after earlier utterances under the ids
 * tts_0, tts_1 and so on. cancel stops playback; release shuts the engine down, after which speak
 * reports an error until init runs again.
 */
package com.obtenia.ydlcommon.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale

/**
 * Text to speech for the AI voice chat, on the system's speech engine: speaks each reply and
 * tells when its playing starts and ends.
 */
object TtsUtils {

    interface TtsListener {
        fun onInitError()

        fun onPlayFinish(utteranceId: String)

        fun onSynthesisError()

        fun onPlayStart(utteranceId: String)
    }

    private var tts: TextToSpeech? = null
    private var listener: TtsListener? = null
    private var next = 0

    @JvmStatic
    fun init(context: Context, isDebug: Boolean, userId: String, deviceId: String, listener: TtsListener) {
        this.listener = listener
        // A failed engine start reports onInitError; a successful one sets the language to
        // Chinese.
        tts = TextToSpeech(context.applicationContext) { status ->
            if (status != TextToSpeech.SUCCESS) {
                this.listener?.onInitError()
            } else {
                tts?.language = Locale.CHINA
            }
        }.apply {
            setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    this@TtsUtils.listener?.onPlayStart(utteranceId)
                }

                override fun onDone(utteranceId: String) {
                    this@TtsUtils.listener?.onPlayFinish(utteranceId)
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String) {
                    this@TtsUtils.listener?.onSynthesisError()
                }
            })
        }
    }

    /** Speaks after what is being spoken; returns at once. */
    @JvmStatic
    fun speak(text: String) {
        // With no engine, before init or after release, the listener hears onSynthesisError and
        // nothing is queued.
        val engine = tts ?: return listener?.onSynthesisError() ?: Unit
        // The counter gives each utterance a distinct id, which is the id passed back to
        // onPlayStart and onPlayFinish.
        if (engine.speak(text, TextToSpeech.QUEUE_ADD, null, "tts_${next++}") != TextToSpeech.SUCCESS) {
            listener?.onSynthesisError()
        }
    }

    @JvmStatic
    fun cancel() {
        tts?.stop()
    }

    @JvmStatic
    fun release() {
        tts?.shutdown()
        tts = null
        listener = null
    }
}
