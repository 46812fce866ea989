// Stand-in for the app's backends (pay, notice, translation, phone login, report), for tests and
// the start command: one okhttp MockWebServer whose dispatcher computes every answer from the
// request. Users stay unpaid (isVip 0) unless a test sets vip; orders never paid, vip/audit, vip/clear and verify refused.
// A test's own vip call stands for the user paying: its orders then count as paid (records,
// expiry) and a subscription order renews on its channel until cancelled.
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

    /** Set only by a test's own call: the users are then paid (isVip 1), their orders with them. */
    @Volatile var vip = false

    /** The functional plan codes (/functional/plan), e.g. a test's own call names "PLAN2". */
    val planCodes = ConcurrentHashMap<String, String>()

    /** The phone-login backend (read the codes it sends with codeFor). */
    val phoneLogin = PhoneLoginStandIn(onLogin = { device, phone -> logins[device] = "phone:$phone" })

    /** Registered device users: device token -> user id. */
    private val users = ConcurrentHashMap<String, String>()

    /** Devices signed in through a platform login: device token -> "type:code" of that login. */
    private val logins = ConcurrentHashMap<String, String>()

    /** Orders per device, oldest first: sku and creation time. */
    private val orders = ConcurrentHashMap<String, MutableList<Order>>()

    /** Pay channels on which a device cancelled its auto renewal. */
    private val cancelled = ConcurrentHashMap<String, MutableSet<Int>>()

    private class Order(val id: String, val sku: Map<String, Any?>, val time: Long) {
        val channel get() = sku["payChannel"] as Int
        val days get() = sku["days"] as Int
        val renews get() = sku["skuType"] == 2
        val subId get() = (id.hashCode().toLong() and 0xffffffffL).toString()
    }

    /** Coin balance per device. */
    private val coins = ConcurrentHashMap<String, Long>()

    /** Notice ids each device has read. */
    private val readNotices = ConcurrentHashMap<String, MutableSet<String>>()

    /** Keys of the report events received (/event, /behavior), in order. */
    val reportedEvents = CopyOnWriteArrayList<String>()

    /** What the report server's /status answers (its kill switch); see [reportStatus]. */
    @Volatile
    private var status: Map<String, Any?> = mapOf("type" to 0)

    /**
     * Sets the report server's /status answer: its "type" (0 leaves the app alone, 1 ends it, 2 stops
     * it with an error, 3 opens the status page) and the "content" message that the status page shows.
     */
    fun reportStatus(type: Int, content: String? = null) {
        status = mapOf("type" to type, "content" to content)
    }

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
            path == "/api/v1/sku/payment/pay" -> skuOf(field(body, "skuId"))?.let { ok(skuOrder(device, it, header(request, "pkg"))) }
                ?: fail(400, "unknown sku ${field(body, "skuId")}")
            path == "/api/v1/sku/payment/refund" -> fail(400, "no paid order ${field(body, "payOrderId")}")
            path.startsWith("/api/v1/sku/payment/") -> ok(mapOf("skuPayOrderId" to path.substringAfterLast('/'),
                "status" to 0, "signStatus" to "UNSIGNED"))
            // without a channel: the user's latest subscription
            path == "/api/v1/user/subscribe/info" -> ok(subscribeInfo(device, query("payChannel")?.toIntOrNull()
                ?: subscriptions(device).maxByOrNull { it.value.first.time }?.key ?: 0))
            path == "/api/v1/user/subscribe/status" -> ok(listOf(mapOf("isSign" to (renewing(device).isNotEmpty()),
                "id" to user(device)["id"], "pkg" to header(request, "pkg"), "token" to device)))
            path == "/api/v1/user/subscribe/record" -> ok(records(device, header(request, "pkg")))
            path == "/api/v1/user/subscribe/cancel" -> cancel(device, body)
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
                ok(mapOf("planTypeToCodeMap" to planCodes))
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
        val paid = paidPeriods(device)
        return mapOf("id" to id, "bizId" to id, "name" to "user_$id", "nickName" to null, "isVip" to (if (vip) 1 else 0),
            "isOld" to 0, "isForeverVip" to (if (paid.any { (o, _) -> o.sku["customBusinessType"] == 4 }) 1 else 0),
            "vipExpireTime" to (paid.lastOrNull()?.second?.last ?: 0L), "openId" to id,
            "paymentThirdPlatformUserId" to logins[device], "isNewUser" to false)
    }

    /** A platform login (PayAuth): a code signs the device user in; no code is refused. */
    private fun platformLogin(device: String, type: String?, code: String?): MockResponse {
        if (type.isNullOrEmpty() || code.isNullOrEmpty()) return fail(400, "login code missing")
        logins[device] = "$type:$code"
        return ok(user(device))
    }

    private fun skus(page: String?): List<Map<String, Any?>> {
        // Three plans per page, priced from the page name so pages differ; customBusinessType 4 is forever,
        // 2 (monthly) is the subscription (skuType 2), the others are bought once. Each plan is sold
        // through WeChat (payChannel 0) and Alipay (1); an empty "external" shows it without a countdown.
        val seed = (page ?: "page0").filter { it.isDigit() }.toIntOrNull() ?: 0
        return listOf(7 to 1, 30 to 2, 36500 to 4).flatMapIndexed { i, (days, type) -> listOf(0, 1).map { channel ->
            mapOf("id" to "sku_${page ?: "all"}_${i}_$channel", "skuType" to (if (type == 2) 2 else 1), "payChannel" to channel,
                "days" to days, "name" to "$days days", "showPrice" to (990L + seed * 100 + i * 1000), "price" to (990L + i * 1000),
                "subscribePrice" to (990L + i * 1000), "customBusinessType" to type, "trialDays" to 0,
                "onTrial" to 0, "defaultSelected" to (i == 1), "external" to "{}")
        } }
    }

    /** The offered sku of that id (its page is named in it). */
    private fun skuOf(id: String?): Map<String, Any?>? =
        id?.removePrefix("sku_")?.substringBefore('_')?.let { page -> skus(page.takeIf { it != "all" }) }?.firstOrNull { it["id"] == id }

    /** An order for the body's skuId; it is never paid (status 0, not signed). */
    private fun order(device: String, body: String): Map<String, Any?> {
        val skuId = field(body, "skuId")
        return mapOf("payOrderId" to "order_" + Integer.toHexString("$device/$skuId".hashCode()), "isOnlySign" to false)
    }

    /**
     * A new order of [sku] for the device, with what its channel's SDK is handed: Alipay the order
     * string, WeChat the app id and prepay fields, each signed by a digest of the order. signType
     * "1" is a payment ("0" would only sign a renewal contract, which no sku here asks for).
     */
    private fun skuOrder(device: String, sku: Map<String, Any?>, pkg: String): Map<String, Any?> {
        val list = orders.getOrPut(device) { CopyOnWriteArrayList() }
        val order = Order("order_" + Integer.toHexString("$device/${sku["id"]}/${list.size}".hashCode()), sku, now())
        list += order
        val appId = "wx" + Integer.toHexString(pkg.hashCode())
        val amount = "%.2f".format(Locale.ROOT, (sku["showPrice"] as Long) / 100.0)
        val orderStr = "app_id=$pkg&out_trade_no=${order.id}&total_amount=$amount&subject=${sku["name"]}"
        val sign = Integer.toHexString(orderStr.hashCode())
        return if (order.channel == 1) mapOf("payOrderId" to order.id, "orderStr" to orderStr, "sign" to sign, "signType" to "1")
        else mapOf("payOrderId" to order.id, "appId" to appId, "partnerId" to pkg, "prepayId" to "prepay_" + order.id,
            "extPackage" to "Sign=WXPay", "nonceStr" to sign, "timeStamp" to (order.time / 1000).toString(),
            "sign" to sign, "signType" to "1")
    }

    /** While the test's vip call stands: each order with the period it paid for, one after another. */
    private fun paidPeriods(device: String): List<Pair<Order, LongRange>> {
        if (!vip) return emptyList()
        var end = 0L
        return orders[device].orEmpty().map { o ->
            val start = maxOf(o.time, end)
            end = start + o.days * 86_400_000L
            o to start..end
        }
    }

    /** Channel -> the latest paid subscription order on it, renewing or cancelled. */
    private fun subscriptions(device: String): Map<Int, Pair<Order, LongRange>> =
        paidPeriods(device).filter { (o, _) -> o.renews }.associateBy { it.first.channel }

    private fun renewing(device: String) = subscriptions(device).filterKeys { it !in cancelled[device].orEmpty() }

    /** The subscription on that channel (none: no result); only a renewing one has a next payment. */
    private fun subscribeInfo(device: String, channel: Int): Map<String, Any?>? {
        val (o, period) = subscriptions(device)[channel] ?: return null
        if (channel !in renewing(device)) return mapOf("renewalStatus" to 0, "status" to "0", "payChannel" to channel,
            "subId" to o.subId, "skuName" to o.sku["name"])
        return mapOf("renewalStatus" to 1, "status" to "1", "payChannel" to channel, "amount" to o.sku["subscribePrice"],
            "nextTime" to period.last, "subId" to o.subId, "skuName" to o.sku["name"], "currencyCode" to "CNY")
    }

    /** Cancels the renewal named by channel (or subscription id); refused when nothing renews there. */
    private fun cancel(device: String, body: String): MockResponse {
        val renewing = renewing(device)
        val channel = field(body, "payChannel")?.toIntOrNull()
            ?: renewing.values.firstOrNull { (o, _) -> o.subId == field(body, "subId") }?.first?.channel
        if (channel == null || channel !in renewing) return fail(400, "no auto renewal to cancel")
        cancelled.getOrPut(device) { ConcurrentHashMap.newKeySet() }.add(channel)
        return ok(true)
    }

    private fun records(device: String, pkg: String): List<Map<String, Any?>> {
        val day = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        return paidPeriods(device).map { (o, period) ->
            mapOf("title" to o.sku["name"], "vipStartTimeStr" to day.format(Date(period.first)),
                "vipEndTimeStr" to day.format(Date(period.last)), "appName" to pkg,
                "channelStr" to (if (o.channel == 1) "Alipay" else "WeChat"), "channel" to o.channel,
                "payTimeStr" to day.format(Date(o.time)), "transactionId" to "t" + o.id, "payOrderId" to o.id,
                "vipExpireStatus" to (if (period.last < now()) 1 else 0), "refundOrderStatus" to 0, "skuDays" to o.days)
        }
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
            "/status" -> status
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
