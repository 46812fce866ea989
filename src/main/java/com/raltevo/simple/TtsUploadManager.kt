package com.raltevo.simple

import android.content.Context
import android.util.Base64
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Speech for a text: the text goes to the text-to-speech service (v1beta1 `text:synthesize`, the
 * request the app's texttospeech AudioConfig/AudioEncoding messages describe), the returned
 * LINEAR16 audio is kept as a WAV file in the "tts_wav_temp" folder, and the file's path goes to
 * the listener. A text already spoken in the same language is answered from its file.
 */
object TtsUploadManager {

    private const val SYNTHESIZE_URL = "https://texttospeech.googleapis.com/v1beta1/text:synthesize"

    private val client = OkHttpClient()
    private var call: Call? = null

    /** Callbacks arrive on the main thread. */
    open class TtsListener {
        open fun onStart() {}

        open fun onSuccess(text: String?, path: String?) {}

        open fun onError(text: String?, path: String?) {}

        /** The request ended without audio (after onError). */
        open fun onComplete() {}
    }

    @JvmStatic
    fun speak(context: Context, lang: String, text: String?, listener: TtsListener?) {
        // Only one request is live at a time; a new speak drops the previous one, and its listener
        // hears nothing more.
        cancel()
        listener?.onStart()
        val content = text ?: ""
        val dir = TempFileHelper.instance.getTempWavDir(context)
        if (content.isEmpty() || TempFileHelper.instance.isErrorPath(dir)) {
            fail(listener, content, null)
            return
        }
        // The hash is taken as unsigned so the name never has a minus sign; the length is added to
        // the language and hash.
        val file = File(dir, "${lang}_${content.hashCode().toUInt()}_${content.length}.wav")
        // An empty file counts as missing and is requested again.
        if (file.exists() && file.length() > 0) {
            // A cached result arrives synchronously on the calling thread, unlike network results,
            // which are posted to the main thread.
            listener?.onSuccess(content, file.absolutePath)
            return
        }
        val body = JSONObject()
            .put("input", JSONObject().put("text", content))
            .put("voice", JSONObject().put("languageCode", lang))
            .put("audioConfig", JSONObject().put("audioEncoding", "LINEAR16"))
            .toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(ServerAddress.of(SYNTHESIZE_URL)).post(body).build()
        val newCall = client.newCall(request)
        call = newCall
        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A cancelled call ends silently, as cancel() promises.
                if (!call.isCanceled()) fail(listener, content, null)
            }

            override fun onResponse(call: Call, response: Response) {
                val path = response.use {
                    try {
                        val audio = if (it.isSuccessful) {
                            // A non-success response and a body without audioContent both end in
                            // onError.
                            JSONObject(it.body?.string() ?: "").optString("audioContent")
                        } else ""
                        if (audio.isEmpty()) null else {
                            file.writeBytes(Base64.decode(audio, Base64.DEFAULT))
                            file.absolutePath
                        }
                    } catch (e: Exception) {
                        // A half-written file would be taken for a finished one next time.
                        file.delete()
                        null
                    }
                }
                // Checked after the file is written, so a cancelled request can still leave a
                // cached file.
                if (call.isCanceled()) return
                if (path == null) {
                    fail(listener, content, null)
                } else {
                    MainHandlerHolder.post(Runnable { listener?.onSuccess(content, path) })
                }
            }
        })
    }

    private fun fail(listener: TtsListener?, text: String, path: String?) {
        MainHandlerHolder.post(Runnable {
            listener?.onError(text, path)
            listener?.onComplete()
        })
    }

    /** Drops the request in flight; its listener hears nothing more. */
    @JvmStatic
    fun cancel() {
        call?.cancel()
        call = null
    }
}
