// Stand-in for the app's backends (pay, notice, translation, phone login, report), for tests and
// the start command: one okhttp MockWebServer whose dispatcher computes every answer from the
// request. Users stay unpaid: isVip 0, orders never paid, vip/audit refused.
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class StandInServer : Dispatcher() {

    private val server = MockWebServer()
    private val gson = Gson()

    /** Every request seen, path with query, in order. */
    val requests = CopyOnWriteArrayList<String>()

    /** Paths (prefixes) that answer HTTP 500, to try the app's error paths. */
    val failing = CopyOnWriteArrayList<String>()

    /** Registered device users: device token -> user id. */
    private val users = ConcurrentHashMap<String, String>()

    /** Starts the server and points the app's server setting at it. */
    fun start(): StandInServer {
        server.dispatcher = this
        server.start()
        System.setProperty(SETTING, "http://127.0.0.1:${server.port}")
        return this
    }

    fun stop() {
        System.clearProperty(SETTING)
        server.shutdown()
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val target = request.path ?: "/"
        requests += target
        val path = target.substringBefore('?')
        if (failing.any { path.startsWith(it) }) return MockResponse().setResponseCode(500)
        val body = request.body.readUtf8()
        return when {
            path.startsWith("/api/notice/") -> notice(path, request)
            path.startsWith("/api/") -> pay(path, request, body)
            else -> MockResponse().setResponseCode(404)
        }
    }

    // ---- pay backend: BaseResponse { message { code, messageInfo, serverTime }, result } ----

    private fun pay(path: String, request: RecordedRequest, body: String): MockResponse = when {
        path == "/api/v2/user/login" || path == "/api/v1/user/info" -> ok(user(request))
        path == "/api/v1/user/logout" || path == "/api/v1/user/cancel" -> ok(null)
        path == "/api/v1/user/login" -> ok(user(request))
        path == "/api/v1/sku/skuAll" -> ok(skus(request.requestUrl?.queryParameter("page")))
        path == "/api/v1/sku/payment/pay" -> ok(order(body))
        path.startsWith("/api/v1/sku/payment/") ->
            ok(mapOf("payOrderId" to path.substringAfterLast('/'), "status" to 0, "signStatus" to "UNSIGNED"))
        path == "/api/v1/user/subscribe/info" -> ok(mapOf("renewalStatus" to 0, "payChannel" to
                (request.requestUrl?.queryParameter("payChannel")?.toIntOrNull() ?: 0)))
        path.endsWith("/verify") -> fail(400, "purchase not verified")
        path == "/api/v1/vip/audit" -> fail(403, "refused")
        path == "/api/v1/user/ali/auth/param" -> ok(mapOf("authInfo" to "app_id=standin&target_id=" + user(request)["id"]))
        path.startsWith("/api/v1/coin/") -> ok(mapOf("coin" to 0))
        else -> fail(404, "unknown path $path")
    }

    private fun deviceOf(request: RecordedRequest): String =
        request.getHeader("deviceId") ?: request.getHeader("tk") ?: request.getHeader("User-Agent") ?: "device"

    private fun user(request: RecordedRequest): Map<String, Any?> {
        val device = deviceOf(request)
        val id = users.getOrPut(device) { "u" + Integer.toHexString(device.hashCode()) }
        return mapOf("id" to id, "bizId" to id, "name" to "user_$id", "nickName" to null, "isVip" to 0,
            "isOld" to 0, "isForeverVip" to 0, "vipExpireTime" to 0, "openId" to id,
            "paymentThirdPlatformUserId" to null, "isNewUser" to false)
    }

    private fun skus(page: String?): List<Map<String, Any?>> {
        // Three plans per page, priced from the page name so pages differ; customBusinessType 4 is forever.
        val seed = (page ?: "page0").filter { it.isDigit() }.toIntOrNull() ?: 0
        return listOf(7 to 1, 30 to 2, 36500 to 4).mapIndexed { i, (days, type) ->
            mapOf("id" to "sku_${page ?: "all"}_$i", "skuType" to 1, "payChannel" to 1, "days" to days,
                "name" to "$days days", "showPrice" to (990L + seed * 100 + i * 1000), "price" to (990L + i * 1000),
                "subscribePrice" to (990L + i * 1000), "customBusinessType" to type, "trialDays" to 0,
                "onTrial" to 0, "defaultSelected" to (i == 1))
        }
    }

    private fun order(body: String): Map<String, Any?> {
        val skuId = runCatching { JsonParser.parseString(body).asJsonObject["skuId"]?.asString }.getOrNull()
        return mapOf("payOrderId" to "order_" + Integer.toHexString(("$skuId").hashCode()), "isOnlySign" to false)
    }

    // ---- notice backend: PushResponse { code, msg, data } ----

    private fun notice(path: String, request: RecordedRequest): MockResponse = when (path) {
        "/api/notice/count" -> json(mapOf("code" to 200, "data" to 0))
        "/api/notice/list" -> json(mapOf("code" to 200, "data" to mapOf("records" to emptyList<Any>(),
            "current" to (request.requestUrl?.queryParameter("curPage")?.toIntOrNull() ?: 1), "total" to 0)))
        else -> json(mapOf("code" to 200, "data" to null))
    }

    private fun ok(result: Any?) = json(mapOf("message" to message(200, "success"), "result" to result))

    private fun fail(code: Int, info: String) = json(mapOf("message" to message(code, info), "result" to null))

    private fun message(code: Int, info: String) =
        mapOf("code" to code, "messageInfo" to info, "serverTime" to System.currentTimeMillis())

    private fun json(value: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    companion object {
        /** The one server setting the app reads (see com.raltevo.simple.ServerAddress). */
        const val SETTING = "simple.server"
    }
}
