// Stand-in for the translation API (TranslatorApi, ApiService, ContactUsApi in com.raltevo.simple),
// for tests and the start command: the part of StandInServer's dispatcher that answers its paths.
// Every answer is computed from the request: a translation is "[<target>] " followed by the input
// text reversed, so a test can tell both the input and the asked target from the answer.
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

object TranslationStandIn {

    private val gson = Gson()

    /** Paths (prefixes) that answer HTTP 403, the server's quota refusal, to try the paywall path. */
    val refusing = CopyOnWriteArrayList<String>()

    /** Languages offered: code, English name, Chinese name. */
    private val languages = listOf(
        Triple("zh", "Chinese", "中文"), Triple("en", "English", "英语"), Triple("ja", "Japanese", "日语"),
        Triple("ko", "Korean", "韩语"), Triple("fr", "French", "法语"), Triple("de", "German", "德语"),
        Triple("es", "Spanish", "西班牙语"), Triple("ru", "Russian", "俄语"), Triple("it", "Italian", "意大利语"),
        Triple("pt", "Portuguese", "葡萄牙语"), Triple("ar", "Arabic", "阿拉伯语"), Triple("th", "Thai", "泰语"),
        Triple("vi", "Vietnamese", "越南语"), Triple("zh-TW", "Chinese (Traditional)", "繁体中文")
    )

    /** The translation the stand-in gives for [text] into [target]. */
    fun translationOf(text: String, target: String): String = "[$target] " + text.reversed()

    fun handles(path: String): Boolean =
        path.startsWith("/translate/") || path.startsWith("/document/") || path.startsWith("/contact_us/")

    fun dispatch(path: String, request: RecordedRequest, body: String): MockResponse {
        if (refusing.any { path.startsWith(it) }) return MockResponse().setResponseCode(403)
        return when (path) {
            "/translate/text" -> translate(body)
            "/translate/languages" -> languages(request.requestUrl?.queryParameter("sign"))
            "/translate/vip_text" -> vipTranslate(request.requestUrl?.queryParameter("q") ?: formValue(body, "q"))
            "/document/upload" -> upload(request, body)
            "/document/submit" -> submit(body)
            "/contact_us/info" -> vip(mapOf("phone" to "400-000-0000", "remark" to "9:00-18:00"))
            else -> MockResponse().setResponseCode(404)
        }
    }

    // ---- TranslatorApi: TranslatorWrapper { result, message { code, messageInfo, serverTime } } ----

    private fun translate(body: String): MockResponse {
        val json = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            ?: return wrapper(null, 400, "bad request")
        val q = json["q"]?.asString.orEmpty()
        val target = json["target"]?.asString.orEmpty()
        if (q.isEmpty() || target.isEmpty()) return wrapper(null, 400, "empty text or target")
        return wrapper(mapOf("translations" to listOf(mapOf("translatedText" to translationOf(q, target)))), 200, "success")
    }

    private fun languages(sign: String?): MockResponse {
        val chinese = sign?.startsWith("zh") == true
        return wrapper(mapOf("languages" to languages.map { (code, en, zh) ->
            mapOf("language" to code, "name" to if (chinese) zh else en, "selected" to 0)
        }), 200, "success")
    }

    private fun wrapper(result: Any?, code: Int, info: String) = json(mapOf("result" to result,
        "message" to mapOf("code" to code, "messageInfo" to info, "serverTime" to System.currentTimeMillis())))

    // ---- ApiService / ContactUsApi: TranslatorVipWrapper { result, ret, serverTime } ----

    private fun vipTranslate(q: String?): MockResponse =
        if (q.isNullOrEmpty()) vip(null, 400) else vip(translationOf(q, "auto"))

    private fun upload(request: RecordedRequest, body: String): MockResponse {
        val filename = Regex("filename=\"([^\"]*)\"").find(body)?.groupValues?.get(1)
            ?: return vip(null, 400)
        // The file's bytes: the part after its headers, up to the closing boundary line.
        val file = body.substringAfter("\r\n\r\n").substringBefore("\r\n" + body.substringBefore("\r\n"))
        val digest = MessageDigest.getInstance("SHA-1").digest(file.toByteArray())
            .joinToString("") { "%02x".format(it) }
        // One page per form feed in the file, at least one.
        val pages = maxOf(1, file.count { it == '\u000c' } + 1)
        return vip(mapOf("digest" to digest, "filename" to filename, "pageCount" to pages))
    }

    private fun submit(body: String): MockResponse {
        val json = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: return vip(null, 400)
        val digest = json["digest"]?.asString
        if (digest.isNullOrEmpty()) return vip(mapOf("errorCode" to 1, "flowNumber" to null), 400)
        val flow = "flow_" + digest.take(12) + "_" + json["langFrom"]?.asString + "_" + json["langTo"]?.asString
        return vip(mapOf("errorCode" to 0, "flowNumber" to flow))
    }

    private fun vip(result: Any?, ret: Int = 200) =
        json(mapOf("result" to result, "ret" to ret, "serverTime" to System.currentTimeMillis()))

    private fun formValue(body: String, name: String): String? = body.split('&')
        .map { it.split('=', limit = 2) }
        .firstOrNull { it[0] == name }
        ?.getOrNull(1)?.let { java.net.URLDecoder.decode(it, "UTF-8") }

    private fun json(value: Any) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))
}
