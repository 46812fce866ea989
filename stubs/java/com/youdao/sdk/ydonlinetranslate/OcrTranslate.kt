// Stand-in for the Youdao OCR translation SDK (com.youdao.sdk), which no registry here serves.
// Holds only the members that the app calls. It sends the image to the OCR translation endpoint
// (through com.raltevo.simple.ServerAddress, so tests and the start command reach the local
// stand-in server) and hands the parsed answer to the listener.
package com.youdao.sdk.ydonlinetranslate

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltevo.simple.ServerAddress
import com.youdao.sdk.ydtranslate.TranslateErrorCode
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class OcrTranslate private constructor(private val parameters: OcrTranslateParameters) {

    /**
     * Sends [imageBase64] (a base64 JPEG) with [salt] as the request id. The listener gets the
     * recognised blocks, or the error: NETWORK_ERROR without an answer, SERVER_ERROR with the
     * server's error code as message.
     */
    fun lookup(imageBase64: String, salt: String, listener: OcrTranslateListener) {
        val client = OkHttpClient.Builder()
            .callTimeout(parameters.timeout.toLong(), TimeUnit.MILLISECONDS)
            .build()
        // The form has no app key, signature or timestamp, which the Youdao endpoint requires with
        // each request.
        val body = FormBody.Builder()
            .add("q", imageBase64)
            .add("from", parameters.from.code)
            .add("to", parameters.to.code)
            .add("render", if (parameters.serverRender) "1" else "0")
            .add("salt", salt)
            .build()
        val request = Request.Builder().url(ServerAddress.of(URL)).post(body).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onError(TranslateErrorCode.NETWORK_ERROR, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                val json = response.use { runCatching { JsonParser.parseString(it.body?.string()).asJsonObject }.getOrNull() }
                if (json == null) {
                    listener.onError(TranslateErrorCode.NETWORK_ERROR, "HTTP " + response.code)
                    return
                }
                val errorCode = json.get("errorCode")?.asString ?: "0"
                if (errorCode != "0") {
                    listener.onError(TranslateErrorCode.SERVER_ERROR, errorCode)
                    return
                }
                listener.onResult(parse(json), null, imageBase64)
            }
        })
    }

    private fun parse(json: JsonObject): OCRTranslateResult {
        val regions = json.getAsJsonArray("resRegions")?.map {
            val region = it.asJsonObject
            Region(region.get("context")?.asString, region.get("tranContent")?.asString)
        }
        return OCRTranslateResult(regions, json.get("render_image")?.asString)
    }

    companion object {
        private const val URL = "https://openapi.youdao.com/ocrtransapi"

        @JvmStatic
        fun getInstance(parameters: OcrTranslateParameters): OcrTranslate = OcrTranslate(parameters)
    }
}
