/*
 * One shared system speech recognizer. init stores the listener and then creates the recognizer,
 * unless recognition is unavailable, in which case it reports onInitError. start, cancel and
 * release do nothing while no recognizer exists. Callbacks read the listener field when they fire,
 * so once release has cleared it, late results go nowhere.
 */
package com.obtenia.ydlcommon.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/**
 * Speech to text for the AI voice chat, on the system's speech recognizer: partial text while the
 * user speaks (onRecognizing), the whole sentence when he stops (onRecognized).
 */
object AsrUtils {

    interface AsrListener {
        fun onInitError()

        fun onRecognized(recString: String)

        fun onRecognizing(recTempString: String)

        fun onRecognizeError()
    }

    /**
     * Null before init, after an init that found no recognition service, and after release.
     */
    private var recognizer: SpeechRecognizer? = null
    private var listener: AsrListener? = null
    private var userId: String = ""

    @JvmStatic
    fun init(context: Context, isDebug: Boolean, userId: String, deviceId: String, listener: AsrListener) {
        this.listener = listener
        this.userId = userId
        // Returns before a recognizer is created, so start then does nothing.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            listener.onInitError()
            return
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(context).apply {
            setRecognitionListener(object : RecognitionListener {
                override fun onReadyForSpeech(params: Bundle?) {}
                override fun onBeginningOfSpeech() {}
                override fun onRmsChanged(rmsdB: Float) {}
                override fun onBufferReceived(buffer: ByteArray?) {}
                override fun onEndOfSpeech() {}
                override fun onEvent(eventType: Int, params: Bundle?) {}

                override fun onError(error: Int) {
                    // Every error code reaches the listener the same way; the code itself is not
                    // passed on.
                    this@AsrUtils.listener?.onRecognizeError()
                }

                override fun onPartialResults(partialResults: Bundle?) {
                    // Partial results with no text are dropped.
                    firstOf(partialResults)?.let { this@AsrUtils.listener?.onRecognizing(it) }
                }

                override fun onResults(results: Bundle?) {
                    // A final result is always delivered, as "" when there is no text, so the
                    // caller always learns that the sentence ended.
                    this@AsrUtils.listener?.onRecognized(firstOf(results) ?: "")
                }
            })
        }
    }

    /**
     * The first candidate, or null when the bundle or its list is missing or empty.
     */
    private fun firstOf(results: Bundle?): String? =
            results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()

    /** Listens for the next sentence (Chinese). */
    @JvmStatic
    fun start() {
        // Partial results are only requested here, and without them onPartialResults would not
        // fire. Each call listens for a single utterance.
        recognizer?.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN")
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true))
    }

    @JvmStatic
    fun cancel() {
        // Stops without delivering results; the recognizer is kept for the next start.
        recognizer?.cancel()
    }

    @JvmStatic
    fun release() {
        recognizer?.destroy()
        // Clearing both makes later calls do nothing until init runs again.
        recognizer = null
        listener = null
    }
}
