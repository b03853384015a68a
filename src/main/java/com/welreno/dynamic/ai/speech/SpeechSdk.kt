package com.welreno.dynamic.ai.speech

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.obtenia.ydlcommon.base.BaseApp
import java.util.Locale

/**
 * Speech for the AI chat dialog, on the device's speech recognizer and speech engine: continuous
 * recognition (interim text while the user speaks, each finished sentence after, listening on
 * until stopped) and reading a reply aloud with a call when it is read. init takes the speech
 * service's subscription key and region, which the device engines do not need, and the voice to
 * read with (the engine's default Chinese voice where it has no voice of that name).
 */
class SpeechSdk {

    /** What recognition tells: interim text, a finished sentence, or that it stopped on an error. */
    open class OnEventImpl<T> {
        open fun onCanceledEvent(result: T?) {}

        open fun onRecognizingEvent(result: T?) {}

        open fun onRecognizedEvent(result: T?) {}
    }

    private var voiceName = ""
    private var recognizer: SpeechRecognizer? = null
    private var listener: OnEventImpl<String>? = null
    private var tts: TextToSpeech? = null
    private var ttsReady = false
    private var ttsFailed = false
    private var waiting: Pair<String, () -> Unit>? = null
    private val finished = HashMap<String, () -> Unit>()
    private var next = 0

    fun init(subKey: String, region: String, voiceName: String) {
        this.voiceName = voiceName
    }

    fun startContinuousRecognition(listener: OnEventImpl<String>) {
        this.listener = listener
        val rec = recognizer ?: SpeechRecognizer.createSpeechRecognizer(BaseApp.getInstance()).also {
            recognizer = it
            it.setRecognitionListener(object : RecognitionListener {
                override fun onReadyForSpeech(params: Bundle?) {}
                override fun onBeginningOfSpeech() {}
                override fun onRmsChanged(rmsdB: Float) {}
                override fun onBufferReceived(buffer: ByteArray?) {}
                override fun onEndOfSpeech() {}
                override fun onEvent(eventType: Int, params: Bundle?) {}

                override fun onPartialResults(partialResults: Bundle?) {
                    this@SpeechSdk.listener?.onRecognizingEvent(firstOf(partialResults) ?: "")
                }

                override fun onResults(results: Bundle?) {
                    val l = this@SpeechSdk.listener ?: return
                    l.onRecognizedEvent(firstOf(results) ?: "")
                    listen()
                }

                override fun onError(error: Int) {
                    val l = this@SpeechSdk.listener ?: return
                    // Silence ends a round without a sentence; listening goes on.
                    if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                        listen()
                    } else {
                        this@SpeechSdk.listener = null
                        l.onCanceledEvent("speech recognition error $error")
                    }
                }
            })
        }
        rec.cancel()
        listen()
    }

    private fun listen() {
        recognizer?.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN")
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true))
    }

    private fun firstOf(results: Bundle?): String? =
            results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()

    fun stopContinuousRecognition() {
        listener = null
        recognizer?.cancel()
    }

    /** Reads text aloud in place of what is being read; done is called when it has been read. */
    fun speech(text: String, done: () -> Unit) {
        if (ttsFailed) {
            ttsFailed = false
            tts?.shutdown()
            tts = null
        }
        if (tts == null) tts = TextToSpeech(BaseApp.getInstance()) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val t = tts ?: return@TextToSpeech
                val voice = t.voices?.firstOrNull { it.name == voiceName }
                if (voice != null) t.voice = voice else t.language = Locale.CHINA
                ttsReady = true
                waiting?.let { speak(it.first, it.second) }
                waiting = null
            } else {
                ttsFailed = true
                val w = waiting
                waiting = null
                w?.second?.invoke()
            }
        }.apply {
            setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {}

                override fun onDone(utteranceId: String) {
                    synchronized(finished) { finished.remove(utteranceId) }?.invoke()
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String) {
                    synchronized(finished) { finished.remove(utteranceId) }?.invoke()
                }
            })
        }
        if (ttsReady) speak(text, done) else if (ttsFailed) done() else waiting = text to done
    }

    private fun speak(text: String, done: () -> Unit) {
        val id = "speech_${next++}"
        synchronized(finished) { finished[id] = done }
        if (tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, id) != TextToSpeech.SUCCESS) {
            synchronized(finished) { finished.remove(id) }?.invoke()
        }
    }

    fun stopSynthesizing() {
        waiting = null
        tts?.stop()
    }

    fun close() {
        stopContinuousRecognition()
        recognizer?.destroy()
        recognizer = null
        tts?.shutdown()
        tts = null
        ttsReady = false
    }
}
