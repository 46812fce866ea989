/*
 * Adapts the Youdao ASR SDK to SpeechProcessor: initialize() builds one AsrManager with streaming
 * parameters and a WAV recorder whose recorded frames are copied and pushed into that manager. ASR
 * events go to the optional AsrCallback, with partial results split into source and target text.
 * Calls are expected in the order initialize(), setLanguages(), startRecording(), stopRecording(),
 * onDestroy(); the start and stop methods use !! and throw if initialize or setLanguages was
 * skipped. onDestroy frees both objects and nulls them, so a later initialize builds them again.
 */
package com.raltevo.simple

import android.app.Activity
import android.text.TextUtils
import com.youdao.audio.common.AudioChunkWrapper
import com.youdao.audio.common.SilenceMode
import com.youdao.audio.recorder.AudioDefaultWavFileRecorder
import com.youdao.audio.recorder.AudioRecordConfig
import com.youdao.audio.recorder.OnAudioRecordListener
import com.youdao.audio.recorder.SilenceDetectorConfig
import com.youdao.ydasr.ASRParams
import com.youdao.ydasr.AsrListener
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import java.io.File

class YoudaoSpeechHandler(val speechCallback: AsrCallback?) : SpeechProcessor {
    var asrManager: AsrManager? = null
    var recorder: AudioDefaultWavFileRecorder? = null

    // 存储源语言和目标语言
    var languagePair: Array<String>? = null

    override fun initialize(context: Activity) {
        // This guard means later calls keep the first manager and recorder.
        if (asrManager == null) {
            // asrListener is a property initialized during construction, so it is already set when
            // initialize passes it here.
            asrManager = AsrManager.getInstance(
                context,
                "YOUR_YOUDAO_APP_KEY",
                ASRParams.Builder()
                    .transPattern("stream")
                    .timeoutStart(5000)
                    .timeoutEnd(10000)
                    .sentenceTimeout(1500)
                    .connectTimeout(10000)
                    .isWaitServerDisconnect(true)
                    .build(),
                asrListener
            )

            val audioRecordConfig =
                AudioRecordConfig(6, 16, 16000, 2, 6400)
            // Any leftover temporary WAV from an earlier session is deleted, then its ydspeech
            // directory is created; tempCache names that same directory.
            val temp = File(context.cacheDir, "ydspeech/audio_temp.wav")
            if (temp.exists()) {
                temp.delete()
            }
            temp.parentFile?.mkdirs()
            val tempCache = File(context.cacheDir, "ydspeech")
            tempCache.mkdirs()
            recorder = AudioDefaultWavFileRecorder(
                audioRecordConfig, temp, SilenceDetectorConfig.NO_SILENCE_CONFIG,
                SilenceMode.SILENCE_MODE_WITHOUT_SILENCE_FRAME, tempCache,
                object : com.youdao.audio.recorder.OnAudioRecordListener {
                    override fun onReady() {}
                    override fun onStart() {}
                    // The frame is copied, so later changes to the recorder's array do not reach
                    // the manager; a null frame throws. The callback's onSilence is called once
                    // per recorded frame, not from the recorder's own onSilence.
                    override fun onAudioFrameRecorded(p0: AudioChunkWrapper?) {
                        val byteArray = p0!!.toBytes()
                        val copyOfByteArray = byteArray.clone()
                        asrManager!!.insertAudioBytes(copyOfByteArray)
                        speechCallback?.onSilence()
                    }

                    override fun onSilence(p0: Long) {}
                    override fun onStop() {}
                    override fun onRelease() {}
                    override fun onError(p0: Int) {}
                })
        }

    }

    val asrListener: AsrListener = object : AsrListener {
        override fun onAsrStart() {
            speechCallback?.onAsrStart()
        }

        override fun onAsrNext(p0: AsrResult?, p1: Boolean) {
            // Without a callback the partial result is ignored.
            val callback = speechCallback ?: return

            // Both the result and its inner result are forced with !!, so a null partial throws;
            // p1 is passed on unchanged as the third argument.
            val translation = p0!!.result!!
            val sourceText = translation.context
            val targetText = translation.tranContent

            callback.onAsrPartial(sourceText, targetText, p1)
        }

        override fun onAsrError(p0: AsrResultCode) {
            val errorCode = p0.code

            // Passes the SDK's numeric code and its description.
            speechCallback?.onAsrError(errorCode, p0.des)
        }

        override fun onAsrSilentStart() {
        }

        override fun onAsrVolumeChange(p0: Float) {
        }

        override fun onAsrReconnecting() {
        }

        override fun onBluetoothAudioConnected() {
        }

        override fun onBluetoothAudioDisconnected() {
        }

        override fun onAsrSilentEnd() {
        }

        // A restart is reported to the callback as a fresh start.
        override fun onAsrRestart() {
            speechCallback?.onAsrStart()
        }

        override fun onAsrStop() {
            speechCallback?.onAsrStop()
        }

    }

    /**
     * Stored as given; startRecording reads entries 0 and 1, so the array needs at least two.
     */
    override fun setLanguages(languages: Array<String>) {
        languagePair = languages
    }

    /**
     * The recorder starts before the connection; the language codes are mapped on each call, e.g.
     * [zh, en-US] becomes zh-CHS to en.
     */
    override fun startRecording() {
        asrManager!!.addWavHead = true
        recorder!!.start()
        var sourceLanguage = mapLanguageCode((languagePair!!)[0])
        var targetLanguage = mapLanguageCode((languagePair!!)[1])
        asrManager!!.setASRLanguage(sourceLanguage, targetLanguage)
        asrManager!!.startConnect()
    }

    /**
     * Stops the recorder first, then the manager; both !! throw after onDestroy.
     */
    override fun stopRecording() {
        recorder!!.stop()
        asrManager!!.stop()
    }

    /**
     * Null checks make repeated calls do nothing after the first.
     */
    override fun onDestroy() {
        if (asrManager != null) {
            asrManager?.stop()
            asrManager?.destroy()
            asrManager = null
        }
        if (recorder != null) {
            recorder?.stop()
            recorder?.release()
            recorder = null
        }
    }

    /**
     * Empty or null gives en; zh becomes zh-CHS, en-US becomes en, and other codes pass unchanged,
     * e.g. ja stays ja, so a non-null input always yields a non-null result.
     */
    fun mapLanguageCode(language: String?): String? {
        if (TextUtils.isEmpty(language)) {
            return "en"
        }
        return when (language) {
            "zh" -> "zh-CHS"
            "en-US" -> "en"
            else -> language
        }
    }
}
