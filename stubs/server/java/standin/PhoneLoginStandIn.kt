// Stand-in for the phone-login backend (com.callaren.phonelogin, OneKeyLoginApi): the part of the
// StandInServer dispatcher that answers /phone/login/*. Send-code makes a fresh code for the number
// (read it with codeFor, as a user reads the SMS); check-code passes only for that code, once, and
// then signs in the device the request names (its "tk"), as the backend tells the pay backend.
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

class PhoneLoginStandIn(
    private val clock: () -> Long = { System.currentTimeMillis() },
    private val onLogin: (device: String, phone: String) -> Unit = { _, _ -> }
) {

    private val gson = Gson()
    private val random = SecureRandom()

    private class Sent(val code: String, val at: Long)

    /** Phone number -> the last code sent to it, until it is used. */
    private val codes = ConcurrentHashMap<String, Sent>()

    /** The code last sent to [phone] and not yet used, or null. */
    fun codeFor(phone: String): String? = codes[phone]?.code

    /** Answers a request whose [path] (without the query) starts with [PREFIX]. */
    fun dispatch(path: String, request: RecordedRequest, body: String): MockResponse {
        if (!path.startsWith(PREFIX)) return reply(404, "unknown path $path")
        if (request.method != "POST") return reply(405, "method not allowed")
        val url = request.requestUrl
        if (url?.queryParameter("pkg").isNullOrEmpty()) return reply(400, "pkg missing")
        val fields = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
        val phone = fields?.get("phoneNumber")?.takeIf { it.isJsonPrimitive }?.asString?.trim()
        if (phone.isNullOrEmpty()) return reply(400, "phone number missing")
        return when (path.removePrefix(PREFIX)) {
            "sendCode" -> sendCode(phone)
            "checkVerifyCode" -> checkCode(phone, fields?.get("verifyCode")?.takeIf { it.isJsonPrimitive }?.asString,
                url?.queryParameter("tk"))
            else -> reply(404, "unknown path $path")
        }
    }

    private fun sendCode(phone: String): MockResponse {
        val now = clock()
        val last = codes[phone]
        // A second code for the same number within the interval is refused with H4002.
        if (last != null && now - last.at < INTERVAL_MS) return reply(401, "H4002")
        val code = (0 until CODE_LENGTH).joinToString("") { random.nextInt(10).toString() }
        codes[phone] = Sent(code, now)
        return reply(200, "success")
    }

    private fun checkCode(phone: String, code: String?, device: String?): MockResponse {
        val sent = codes[phone] ?: return reply(401, "no code sent")
        if (clock() - sent.at > VALID_MS) {
            codes.remove(phone, sent)
            return reply(401, "code expired")
        }
        if (code == null || code.trim() != sent.code) return reply(401, "code wrong")
        codes.remove(phone, sent)
        if (!device.isNullOrEmpty()) onLogin(device, phone)
        return reply(200, "success")
    }

    private fun reply(code: Int, info: String) = MockResponse()
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(mapOf("message" to mapOf("code" to code, "messageInfo" to info,
            "serverTime" to clock()))))

    companion object {
        const val PREFIX = "/phone/login/"
        private const val CODE_LENGTH = 6
        private const val INTERVAL_MS = 60_000L
        private const val VALID_MS = 5 * 60_000L
    }
}
