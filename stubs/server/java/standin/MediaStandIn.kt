// Stand-in for the media backends the voice, simultaneous, camera and document screens call, for
// tests and the start command: the part of StandInServer's dispatcher that answers their paths.
//   POST /ocrtransapi          OCR translation (Youdao OCR SDK stand-in): the image's size is
//                              "recognised" and translated, and the image's pixels come back as
//                              the rendered image (a GIF); 101 without an image, 102 for bytes
//                              that are no readable image or a blank one (one even shade).
//   GET  /doc/query            document translation status (ApiService.queryStatus): the first
//                              query of a task answers "translating", later ones "done" with the
//                              preview and download addresses.
//   GET  /doc/file/<flow>      the translated document, GET /doc/preview/<flow> its preview page.
//   GET  /stream_speech_trans  streaming speech translation (websocket): every audio frame gets a
//                              partial result naming how much audio came in, translated.
// Every answer is computed from the request; translations use TranslationStandIn.translationOf.
package standin

import com.google.gson.Gson
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

object MediaStandIn {

    private val gson = Gson()

    /** Status queries seen per document task. */
    private val queries = ConcurrentHashMap<String, Int>()

    fun handles(path: String): Boolean =
        path == "/ocrtransapi" || path.startsWith("/doc/") || path == "/stream_speech_trans"

    fun dispatch(path: String, request: RecordedRequest, body: String): MockResponse = when {
        path == "/ocrtransapi" -> ocr(body)
        path == "/doc/query" -> query(request)
        path.startsWith("/doc/file/") -> file(path.removePrefix("/doc/file/"))
        path.startsWith("/doc/preview/") -> preview(path.removePrefix("/doc/preview/"))
        path == "/stream_speech_trans" -> speech(request)
        else -> MockResponse().setResponseCode(404)
    }

    // ---- OCR: { errorCode, resRegions [ { context, tranContent } ], render_image } ----

    private fun ocr(body: String): MockResponse {
        val form = form(body)
        val image = form["q"].orEmpty()
        val to = form["to"].orEmpty()
        if (image.isEmpty()) return json(mapOf("errorCode" to "101"))
        val picture = runCatching { ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(image))) }.getOrNull()
        if (picture == null || blank(picture)) return json(mapOf("errorCode" to "102"))
        val text = "Photo ${picture.width}x${picture.height}"
        val regions = listOf(mapOf("context" to text, "tranContent" to TranslationStandIn.translationOf(text, to)))
        return json(mapOf("errorCode" to "0", "resRegions" to regions,
            "render_image" to if (form["render"] == "1") gif(picture) else null))
    }

    /** Whether the picture is one even shade (brightness spans under 16 of 256 levels): nothing on it to read. */
    private fun blank(picture: BufferedImage): Boolean {
        val levels = (0 until picture.width).flatMap { x -> (0 until picture.height).map { y ->
            val rgb = picture.getRGB(x, y)
            ((rgb shr 16 and 0xFF) + (rgb shr 8 and 0xFF) + (rgb and 0xFF)) / 3
        } }
        return levels.max() - levels.min() < 16
    }

    /** The rendered image, base64: the input's pixels as a GIF (no text is drawn in). */
    private fun gif(picture: BufferedImage): String {
        val out = ByteArrayOutputStream()
        ImageIO.write(picture, "gif", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    // ---- document status: TranslatorVipWrapper { result, ret, serverTime } ----

    private fun query(request: RecordedRequest): MockResponse {
        val flow = request.requestUrl?.queryParameter("flowNumber").orEmpty()
        if (!flow.startsWith("flow_")) {
            return vip(mapOf("errorCode" to 1, "status" to -1, "filename" to null), 200)
        }
        val seen = queries.merge(flow, 1, Int::plus) ?: 1
        val base = request.requestUrl!!.newBuilder("/")!!.build().toString().trimEnd('/')
        val result = if (seen < 2) {
            mapOf("errorCode" to 0, "status" to 1, "filename" to "$flow.docx")
        } else {
            mapOf("errorCode" to 0, "status" to 2, "filename" to "$flow.docx",
                "originalPreUrl" to "$base/doc/preview/$flow?side=original",
                "translatedPreUrl" to "$base/doc/preview/$flow",
                "translatedFile" to "$base/doc/file/$flow.docx")
        }
        return vip(result, 200)
    }

    private fun file(name: String): MockResponse {
        val flow = name.substringBeforeLast('.')
        if (!flow.startsWith("flow_")) return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", "application/octet-stream")
            .setBody(translatedText(flow))
    }

    private fun preview(flow: String): MockResponse {
        if (!flow.startsWith("flow_")) return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><body><pre>" + translatedText(flow) + "</pre></body></html>")
    }

    /** The task's flow number holds "flow_<digest>_<from>_<to>": the text is the digest translated. */
    private fun translatedText(flow: String): String {
        val parts = flow.split('_')
        val target = parts.getOrNull(3).orEmpty()
        return TranslationStandIn.translationOf("Document " + parts.getOrNull(1).orEmpty(), target)
    }

    // ---- streaming speech: websocket, text answers { result { context, tranContent, partial }, errorCode, action } ----

    private fun speech(request: RecordedRequest): MockResponse {
        val to = request.requestUrl?.queryParameter("to").orEmpty().ifEmpty { "en" }
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            private var received = 0L
            private var segment = 0

            override fun onOpen(webSocket: WebSocket, response: Response) {
                // the client reads a result in every success frame: the start carries an empty one
                webSocket.send(gson.toJson(mapOf("errorCode" to "0", "action" to "started",
                    "result" to mapOf("context" to "", "tranContent" to "", "partial" to true, "segId" to segment))))
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                received += bytes.size
                // 16 kHz, 16-bit mono: 32 bytes per millisecond.
                val text = "Speech ${received / 32} ms"
                webSocket.send(result(text, to, partial = true))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (text.contains("end")) {
                    segment++
                    webSocket.send(result("Speech ${received / 32} ms", to, partial = false))
                    webSocket.close(1000, "end")
                }
            }

            private fun result(text: String, to: String, partial: Boolean) = gson.toJson(mapOf(
                "errorCode" to "0", "action" to "recognition",
                "result" to mapOf("context" to text, "tranContent" to TranslationStandIn.translationOf(text, to),
                    "partial" to partial, "segId" to segment)))
        })
    }

    // ---- helpers ----

    private fun form(body: String): Map<String, String> = body.split('&')
        .map { it.split('=', limit = 2) }
        .filter { it.size == 2 }
        .associate { it[0] to java.net.URLDecoder.decode(it[1], "UTF-8") }

    private fun vip(result: Any?, ret: Int) =
        json(mapOf("result" to result, "ret" to ret, "serverTime" to System.currentTimeMillis()))

    private fun json(value: Any) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))
}
