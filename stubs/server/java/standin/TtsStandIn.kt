// Stand-in for the text-to-speech service the app calls (TtsUploadManager, v1beta1 text:synthesize),
// for tests and the start command: the part of StandInServer's dispatcher that answers its path.
//   POST /v1beta1/text:synthesize  { input { text }, voice { languageCode }, audioConfig } ->
//                                  { audioContent: base64 of a WAV (16-bit mono PCM) }: a tone
//                                  whose length follows the text (80 ms a character) and whose
//                                  pitch follows the language code. No text is refused (400).
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import java.io.ByteArrayOutputStream
import java.util.Base64
import kotlin.math.PI
import kotlin.math.sin

object TtsStandIn {

    const val PATH = "/v1beta1/text:synthesize"

    private const val RATE = 16000
    private const val MS_PER_CHAR = 80
    private const val MAX_MS = 10_000

    private val gson = Gson()

    fun handles(path: String): Boolean = path == PATH

    fun dispatch(body: String): MockResponse {
        val sent = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
        val text = runCatching { sent?.getAsJsonObject("input")?.get("text")?.asString }.getOrNull().orEmpty()
        val lang = runCatching { sent?.getAsJsonObject("voice")?.get("languageCode")?.asString }.getOrNull().orEmpty()
        if (text.isBlank()) {
            return json(400, mapOf("error" to mapOf("code" to 400, "message" to "input.text is empty")))
        }
        // Unlike the real service, audioConfig is never read: the answer is always a 16 kHz mono
        // WAV tone, not speech in the asked encoding.
        val audio = Base64.getEncoder().encodeToString(wavOf(text, lang))
        return json(200, mapOf("audioContent" to audio))
    }

    /** A WAV file holding a sine tone: [MS_PER_CHAR] per character of [text], up to [MAX_MS]. */
    fun wavOf(text: String, lang: String): ByteArray {
        val millis = (text.length * MS_PER_CHAR).coerceIn(MS_PER_CHAR, MAX_MS)
        val samples = RATE * millis / 1000
        val hz = 220.0 + (lang.hashCode() and 0xff)
        val pcm = ByteArray(samples * 2)
        for (i in 0 until samples) {
            val v = (sin(2 * PI * hz * i / RATE) * 8000).toInt()
            pcm[i * 2] = v.toByte()
            pcm[i * 2 + 1] = (v shr 8).toByte()
        }
        val out = ByteArrayOutputStream()
        fun int(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
        fun short(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
        out.write("RIFF".toByteArray())
        int(36 + pcm.size)
        out.write("WAVEfmt ".toByteArray())
        int(16)
        short(1)
        short(1)
        int(RATE)
        int(RATE * 2)
        short(2)
        short(16)
        out.write("data".toByteArray())
        int(pcm.size)
        out.write(pcm)
        return out.toByteArray()
    }

    private fun json(code: Int, value: Any) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(value))
}
