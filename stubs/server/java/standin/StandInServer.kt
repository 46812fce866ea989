// Stand-in for the app's backends (pay, notice, translation, phone login, report), for tests and
// the start command: one okhttp MockWebServer whose dispatcher computes every answer from the
// request. Users stay unpaid (isVip 0) unless a test sets vip; orders never paid, vip/audit, vip/clear and verify refused.
// This file answers the pay backend (/api/...), the notice backend (/api/notice/...) and the report
// backend (/status, /event, /behavior, /applog, /abevent); the device is named by the "tk" header
// (pay) or query parameter (notice).
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class StandInServer : Dispatcher() {

    private val gson = Gson()

    /** Every request seen, path with query, in order. */
    val requests = CopyOnWriteArrayList<String>()

    /** Paths (prefixes) that answer HTTP 500, to try the app's error paths. */
    val failing = CopyOnWriteArrayList<String>()

    /** Set only by a test's own call: the users are then paid (isVip 1). */
    @Volatile var vip = false

    /** The phone-login backend (read the codes it sends with codeFor). */
    val phoneLogin = PhoneLoginStandIn(onLogin = { device, phone -> logins[device] = "phone:$phone" })

    /** Registered device users: device token -> user id. */
    private val users = ConcurrentHashMap<String, String>()

    /** Devices signed in through a platform login: device token -> "type:code" of that login. */
    private val logins = ConcurrentHashMap<String, String>()

    /** Coin balance per device. */
    private val coins = ConcurrentHashMap<String, Long>()

    /** Notice ids each device has read. */
    private val readNotices = ConcurrentHashMap<String, MutableSet<String>>()

    /** Keys of the report events received (/event, /behavior), in order. */
    val reportedEvents = CopyOnWriteArrayList<String>()

    /**
     * The "type" the report server's /status answers (its kill switch): 0 leaves the app alone,
     * 1 ends it, 2 stops it with an error, 3 opens the status page.
     */
    @Volatile
    var reportStatusType = 0

    /**
     * Starts answering and points the app's server setting at this stand-in. The process keeps one
     * listening server for all of them: the app's clients keep the address they were built with.
     */
    fun start(): StandInServer {
        server.dispatcher = this
        System.setProperty(SETTING, "http://127.0.0.1:${server.port}")
        return this
    }

    fun stop() {
        System.clearProperty(SETTING)
        // requests left over from this stand-in's app are refused, unrecorded
        if (server.dispatcher === this) server.dispatcher = Refusing
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val target = request.path ?: "/"
        requests += target
        val path = target.substringBefore('?')
        if (failing.any { path.startsWith(it) }) return MockResponse().setResponseCode(500)
        val body = request.body.readUtf8()
        return when {
            TranslationStandIn.handles(path) -> TranslationStandIn.dispatch(path, request, body)
            MediaStandIn.handles(path) -> MediaStandIn.dispatch(path, request, body)
            TtsStandIn.handles(path) -> TtsStandIn.dispatch(body)
            path.startsWith(PhoneLoginStandIn.PREFIX) -> phoneLogin.dispatch(path, request, body)
            path.startsWith("/api/notice/") -> notice(path, request, body)
            path.startsWith("/api/") -> pay(path, request, body)
            path in REPORT_PATHS -> report(path, request, body)
            else -> MockResponse().setResponseCode(404)
        }
    }

    // ---- pay backend: BaseResponse { message { code, messageInfo, serverTime }, result } ----

    private fun pay(path: String, request: RecordedRequest, body: String): MockResponse {
        val device = deviceOf(request)
        val query = { name: String -> request.requestUrl?.queryParameter(name) }
        return when {
            path == "/api/v2/user/login" -> { val isNew = !users.containsKey(device); ok(user(device) + ("isNewUser" to isNew)) }
            path == "/api/v1/user/info" -> ok(user(device))
            path == "/api/v1/user/logout" -> { logins.remove(device); ok(null) }
            path == "/api/v1/user/cancel" -> { logins.remove(device); users.remove(device); ok(null) }
            path == "/api/v1/user/login" -> platformLogin(device, query("type"), query("thirdPlatformCode"))
            path == "/api/v1/sku/skuAll" -> ok(skus(query("page")))
            path == "/api/v1/sku/payment/pay" -> ok(order(device, body))
            path == "/api/v1/sku/payment/refund" -> fail(400, "no paid order ${field(body, "payOrderId")}")
            path.startsWith("/api/v1/sku/payment/") -> ok(mapOf("skuPayOrderId" to path.substringAfterLast('/'),
                "status" to 0, "signStatus" to "UNSIGNED"))
            path == "/api/v1/user/subscribe/info" -> ok(mapOf("renewalStatus" to 0, "status" to 0,
                "payChannel" to (query("payChannel")?.toIntOrNull() ?: 0)))
            path == "/api/v1/user/subscribe/status" -> ok(listOf(mapOf("isSign" to false, "id" to user(device)["id"],
                "pkg" to header(request, "pkg"), "token" to device)))
            path == "/api/v1/user/subscribe/record" -> ok(emptyList<Any>())
            path == "/api/v1/user/subscribe/cancel" -> ok(false)
            path.endsWith("/verify") -> fail(400, "purchase not verified")
            path == "/api/v1/vip/audit" || path == "/api/v1/vip/clear" -> fail(403, "refused")
            path == "/api/v1/user/ali/auth/param" -> ok(mapOf("authInfo" to "app_id=standin&target_id=" + user(device)["id"]))
            path == "/api/v1/payment/easy/pay/h5" -> ok(mapOf("h5PayUrl" to
                "http://127.0.0.1/easy/pay?order=" + order(device, body)["payOrderId"]))
            path == "/api/v1/payment/dougong/pay" -> ok(mapOf("qrCode" to
                "standin-qr-" + order(device, body)["payOrderId"]))
            path == "/api/v1/pkg/config" -> ok(mapOf("agreeButton" to true, "payTab" to true, "adv" to null,
                "ext" to null, "complainContact" to mapOf("contact" to "400-000-0000",
                    "contact_email" to "support@" + header(request, "pkg"))))
            path == "/api/v1/functional/plan" || path == "/api/v1/functional/plan/group" ->
                ok(mapOf("planTypeToCodeMap" to emptyMap<String, Any>()))
            path.startsWith("/api/v1/coin/") -> coin(path.substringAfterLast('/'), device, body)
            path == "/api/v1/client/strategy/ip/belong/black/area" -> ok(mapOf("isBlack" to false))
            else -> fail(404, "unknown path $path")
        }
    }

    private fun deviceOf(request: RecordedRequest): String =
        request.getHeader("tk") ?: request.requestUrl?.queryParameter("tk") ?: request.getHeader("User-Agent") ?: "device"

    private fun header(request: RecordedRequest, name: String): String =
        request.getHeader(name) ?: request.requestUrl?.queryParameter(name) ?: ""

    private fun user(device: String): Map<String, Any?> {
        val id = users.getOrPut(device) { "u" + Integer.toHexString(device.hashCode()) }
        return mapOf("id" to id, "bizId" to id, "name" to "user_$id", "nickName" to null, "isVip" to (if (vip) 1 else 0),
            "isOld" to 0, "isForeverVip" to 0, "vipExpireTime" to 0, "openId" to id,
            "paymentThirdPlatformUserId" to logins[device], "isNewUser" to false)
    }

    /** A platform login (PayAuth): a code signs the device user in; no code is refused. */
    private fun platformLogin(device: String, type: String?, code: String?): MockResponse {
        if (type.isNullOrEmpty() || code.isNullOrEmpty()) return fail(400, "login code missing")
        logins[device] = "$type:$code"
        return ok(user(device))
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

    /** An order for the body's skuId; it is never paid (status 0, not signed). */
    private fun order(device: String, body: String): Map<String, Any?> {
        val skuId = field(body, "skuId")
        return mapOf("payOrderId" to "order_" + Integer.toHexString("$device/$skuId".hashCode()), "isOnlySign" to false)
    }

    /** Coins per device: add and sub take the form's amount; sub past the balance is refused. */
    private fun coin(action: String, device: String, body: String): MockResponse {
        val amount = form(body)["amount"]?.toLongOrNull() ?: 0L
        val total = when (action) {
            "add" -> coins.merge(device, amount.coerceAtLeast(0L)) { a, b -> a + b }!!
            "sub" -> {
                val have = coins[device] ?: 0L
                if (amount < 0 || amount > have) return fail(400, "not enough coins")
                coins.merge(device, -amount) { a, b -> a + b }!!
            }
            else -> coins[device] ?: 0L
        }
        return ok(mapOf("totalCoin" to total, "todayCoin" to total))
    }

    private fun field(body: String, name: String): String? =
        runCatching { JsonParser.parseString(body).asJsonObject[name]?.asString }.getOrNull()

    private fun form(body: String): Map<String, String> = body.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    // ---- notice backend: PushResponse { ret, serverTime, result } ----

    /** Three notices per app, named after its package; each device keeps its own read marks. */
    private fun notices(request: RecordedRequest): List<Map<String, Any?>> {
        val pkg = header(request, "pkg")
        val read = readNotices[deviceOf(request)].orEmpty()
        val day = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)
        return (1..3).map { i ->
            val id = "notice_$i"
            mapOf("id" to id, "title" to "Notice $i", "msg" to "Message $i for $pkg", "msgType" to "1",
                "noticeTime" to day.format(Date(1_700_000_000_000L + i * 86_400_000L)), "isRead" to if (id in read) 1 else 0)
        }
    }

    private fun notice(path: String, request: RecordedRequest, body: String): MockResponse {
        val all = notices(request)
        val query = { name: String -> request.requestUrl?.queryParameter(name) }
        return when (path) {
            "/api/notice/count" -> pushed(mapOf("unread" to all.count { it["isRead"] == 0 }))
            "/api/notice/get" -> pushed(all.firstOrNull { it["id"] == query("noticeId") })
            "/api/notice/list" -> {
                val page = query("curPage")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                val size = query("pageSize")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
                pushed(mapOf("curPage" to page, "pageSize" to size,
                    "data" to all.drop((page - 1) * size).take(size)))
            }
            "/api/notice/read" -> {
                val id = field(body, "noticeId")
                if (all.none { it["id"] == id }) return json(mapOf("ret" to 404, "serverTime" to now(), "result" to null))
                readNotices.getOrPut(deviceOf(request)) { ConcurrentHashMap.newKeySet() }.add(id!!)
                pushed(true)
            }
            "/api/notice/umeng/bind" -> if (field(body, "deviceToken").isNullOrEmpty())
                json(mapOf("ret" to 400, "serverTime" to now(), "result" to null)) else pushed(true)
            else -> json(mapOf("ret" to 404, "serverTime" to now(), "result" to null))
        }
    }

    private fun pushed(result: Any?) = json(mapOf("ret" to 200, "serverTime" to now(), "result" to result))

    // ---- report backend: { ret, data } ----

    private fun report(path: String, request: RecordedRequest, body: String): MockResponse {
        val sent = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            ?: return json(mapOf("ret" to 400, "data" to null))
        val data: Map<String, Any?> = when (path) {
            "/status" -> mapOf("type" to reportStatusType)
            "/abevent" -> mapOf("cid" to (header(request, "pkg").hashCode() and 0x7fffffff or 1))
            else -> {
                val events = sent.getAsJsonArray("events")?.toList().orEmpty()
                events.forEach { e -> e.asJsonObject["event_key"]?.let { reportedEvents += it.asString } }
                mapOf("count" to events.size)
            }
        }
        return json(mapOf("ret" to 200, "data" to data))
    }

    private fun ok(result: Any?) = json(mapOf("message" to message(200, "success"), "result" to result))

    private fun fail(code: Int, info: String) = json(mapOf("message" to message(code, info), "result" to null))

    private fun message(code: Int, info: String) =
        mapOf("code" to code, "messageInfo" to info, "serverTime" to now())

    private fun now() = System.currentTimeMillis()

    private fun json(value: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    companion object {
        /** The one server setting the app reads (see com.raltevo.simple.ServerAddress). */
        const val SETTING = "simple.server"

        private val server: MockWebServer by lazy { MockWebServer().apply { start() } }

        private object Refusing : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(503)
        }

        private val REPORT_PATHS = setOf("/status", "/event", "/behavior", "/applog", "/abevent")
    }
}
