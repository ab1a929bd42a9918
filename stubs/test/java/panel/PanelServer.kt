/*
 * Stand-in for the subscription panel's REST API (/api/v1, ApiResponse envelope, 403 for a bad
 * token) and for the control file, on 127.0.0.1. It keeps real state in memory. Used by the tests
 * and by the start command; it sets the system property that points NetModule's control service here.
 */
package panel

import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.yaml.snakeyaml.Yaml
import java.net.InetAddress
import kotlin.random.Random

class PanelServer : Dispatcher() {
    private val server = MockWebServer()
    private val gson = Gson()

    /** Fields of the control file (ControlBean's names); apiUrl is set to this server unless given. */
    val control = linkedMapOf<String, Any?>()

    /** A status other than 200 makes the control file fail with it. */
    var controlStatus = 200

    /** The raw control file to serve instead of one built from [control]. */
    var controlBody: String? = null

    /** Guest config: whether registration needs an email code. */
    var emailVerify = false

    val users = linkedMapOf<String, User>()

    /** The last code mailed to each address. */
    val codes = mutableMapOf<String, String>()

    class User(val email: String, var password: String) {
        val token: String = hex(16)
        val auth: String = "Bearer " + hex(24)
        var planId: Int? = null
        /** Seconds; null never expires. */
        var expiredAt: Long? = null
        var u = 0L
        var d = 0L
        var transferEnable = 0L
        var resetDay: Long? = null
        var balance = 0
        var commissionBalance = 0
        var remindExpire = 1
        var remindTraffic = 1
        val inviteCodes = mutableListOf<String>()
        /** Commission records: trade_no, amount in cents and the time it was added (seconds). */
        val commissions = mutableListOf<Triple<String, Int, Long>>()
        fun addCommission(tradeNo: String, amount: Int) { commissions += Triple(tradeNo, amount, System.currentTimeMillis() / 1000) }
        /** Daily records: day (seconds), upload and download bytes. */
        val trafficLog = mutableListOf<Triple<Long, Long, Long>>()
    }

    class Ticket(val id: Int, val user: User, val subject: String) {
        /** 0 open, 1 closed. */
        var status = 0
        /** Messages: whether the user wrote it, and the text. */
        val messages = mutableListOf<Pair<Boolean, String>>()
        val createdAt = System.currentTimeMillis() / 1000
    }

    val tickets = mutableListOf<Ticket>()

    /** Makes user/update fail, as a panel that can't save. */
    var refuseUpdates = false

    /** transferEnable in GB; prices in cents by period key (month_price, ...), reset_price included. */
    class Plan(val id: Int, val name: String, val transferEnable: Long, val prices: Map<String, Int>, val content: String? = null, val renew: Int = 1)

    class Order(val tradeNo: String, val user: User, val plan: Plan, val period: String, val totalAmount: Int) {
        /** 0 pending, 2 cancelled; nothing pays here. */
        var status = 0
        val createdAt = System.currentTimeMillis() / 1000
    }

    val plans = mutableListOf<Plan>()
    val orders = mutableListOf<Order>()

    /** The version the panel offers, as "4.2.0|notes". */
    var version = "4.1.7"

    fun addUser(email: String, password: String) = User(email, password).also { users[email] = it }

    /** A listening socket: the server of the reachable nodes, so their delays are real connects. */
    private val nodeServer = java.net.ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))

    /** A port nothing listens on, for an unreachable node. */
    private val closedPort = java.net.ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }

    /** The plan's nodes: name to whether it is reachable. */
    val nodes = linkedMapOf("🇭🇰 香港 01" to true, "🇯🇵 日本 01" to true, "🇺🇸 美国 01" to false)

    val url: String get() = "http://127.0.0.1:${server.port}"

    private fun start(): PanelServer {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    /** Forgets all state and points the app's control service here. */
    fun reset(): PanelServer {
        control.clear()
        controlStatus = 200
        controlBody = null
        emailVerify = false
        users.clear()
        codes.clear()
        plans.clear()
        orders.clear()
        tickets.clear()
        refuseUpdates = false
        version = "4.1.7"
        nodes.clear()
        nodes.putAll(listOf("🇭🇰 香港 01" to true, "🇯🇵 日本 01" to true, "🇺🇸 美国 01" to false))
        System.setProperty("pelmelio.control.url", url)
        return this
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        if (path == CONTROL_PATH) return controlFile()
        if (path == APK_PATH) return MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody("catrocket update")
        val body: Map<String, Any?> = request.body.readUtf8().takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson(it, Map::class.java) as Map<String, Any?> } ?: emptyMap()
        fun field(name: String) = (body[name] as? String)?.takeIf { it.isNotEmpty() }
        synchronized(this) {
            when ("${request.method} $path") {
                "POST /api/v1/passport/auth/login" -> {
                    val email = field("email") ?: return invalid("email", "邮箱不能为空")
                    val password = field("password") ?: return invalid("password", "密码不能为空")
                    val user = users[email]?.takeIf { it.password == password } ?: return fail("邮箱或密码错误")
                    return ok(login(user))
                }
                "POST /api/v1/passport/auth/register" -> {
                    val email = field("email") ?: return invalid("email", "邮箱不能为空")
                    val password = field("password") ?: return invalid("password", "密码不能为空")
                    if (password.length < 8) return invalid("password", "密码必须大于8个字符")
                    if (emailVerify && (field("email_code") == null || codes[email] != field("email_code"))) return fail("邮箱验证码有误")
                    if (email in users) return fail("邮箱已在系统中存在")
                    codes.remove(email)
                    return ok(login(addUser(email, password)))
                }
                "GET /api/v1/guest/comm/config" -> return ok(mapOf("is_email_verify" to if (emailVerify) 1 else 0, "is_invite_force" to 0))
                "POST /api/v1/passport/comm/sendEmailVerify" -> {
                    val email = field("email") ?: return invalid("email", "邮箱不能为空")
                    // No mail goes out and a resend needs no wait, unlike the panel.
                    codes[email] = (100000 + Random.nextInt(900000)).toString()
                    return ok(true)
                }
                "POST /api/v1/passport/auth/forget" -> {
                    val email = field("email") ?: return invalid("email", "邮箱不能为空")
                    val password = field("password") ?: return invalid("password", "密码不能为空")
                    if (field("email_code") == null || codes[email] != field("email_code")) return fail("邮箱验证码有误")
                    val user = users[email] ?: return fail("该邮箱不存在系统中")
                    user.password = password
                    codes.remove(email)
                    return ok(true)
                }
                "GET /api/v1/client/app/getVersion" -> {
                    users.values.find { it.token == request.requestUrl!!.queryParameter("token") } ?: return denied()
                    return ok(mapOf("android_version" to version, "android_download_url" to "$url$APK_PATH"))
                }
            }
            if (path == "/api/v1/client/subscribe") {
                val user = users.values.find { it.token == request.requestUrl!!.queryParameter("token") } ?: return denied()
                if (user.planId == null || (user.expiredAt ?: Long.MAX_VALUE) < System.currentTimeMillis() / 1000) return fail("订阅已过期", 403)
                return MockResponse().setHeader("Content-Type", "text/yaml").setBody(subscription())
            }
            val user = users.values.find { it.auth == request.getHeader("Authorization") } ?: return denied()
            return user(user, "${request.method} $path", request, body) ?: MockResponse().setResponseCode(404).setBody("""{"message":"not found"}""")
        }
    }

    private fun user(user: User, route: String, request: RecordedRequest, body: Map<String, Any?>): MockResponse? {
        fun field(name: String) = body[name]?.let { if (it is Number) it.toInt().toString() else it.toString() }?.takeIf { it.isNotEmpty() }
        fun intField(name: String) = field(name)?.toIntOrNull()
        val plan = plans.find { it.id == user.planId }
        when (route) {
            "GET /api/v1/user/getStat" -> return ok(listOf(orders.count { it.user == user && it.status == 0 }, tickets.count { it.user == user && it.status == 0 }, 0))
            "GET /api/v1/user/comm/config" -> return ok(mapOf("currency" to "CNY", "currency_symbol" to "¥", "telegram_discuss_link" to "https://t.me/catrocket"))
            "GET /api/v1/user/info" -> return ok(mapOf(
                "email" to user.email, "balance" to user.balance, "commission_balance" to user.commissionBalance,
                "plan_id" to user.planId, "expired_at" to user.expiredAt, "transfer_enable" to user.transferEnable,
                "remind_expire" to user.remindExpire, "remind_traffic" to user.remindTraffic
            ))
            "GET /api/v1/user/getSubscribe" -> return ok(mapOf(
                "plan_id" to user.planId, "token" to user.token, "expired_at" to user.expiredAt, "u" to user.u, "d" to user.d,
                "transfer_enable" to user.transferEnable, "email" to user.email, "reset_day" to user.resetDay,
                "plan" to plan?.let(::planJson), "subscribe_url" to "$url/api/v1/client/subscribe?token=${user.token}"
            ))
            "POST /api/v1/user/order/save" -> {
                val ordered = plans.find { it.id == intField("plan_id") } ?: return fail("该订阅不存在")
                val period = field("period") ?: return invalid("period", "周期不能为空")
                val price = ordered.prices[period] ?: return fail("该订阅周期无法进行购买，请选择其他周期")
                if (orders.any { it.user == user && it.status == 0 }) return fail("您有未付款或开通中的订单，请稍后再试或将其取消")
                val order = Order(System.currentTimeMillis().toString() + hex(4), user, ordered, period, price)
                orders += order
                return ok(order.tradeNo)
            }
            "GET /api/v1/user/plan/fetch" -> {
                val id = request.requestUrl!!.queryParameter("id") ?: return ok(plans.map(::planJson))
                return plans.find { it.id.toString() == id }?.let { ok(planJson(it)) } ?: fail("该订阅不存在")
            }
            "GET /api/v1/user/order/fetch" -> return ok(orders.filter { it.user == user }.reversed().map(::orderJson))
            "GET /api/v1/user/order/detail" ->
                return orders.find { it.user == user && it.tradeNo == request.requestUrl!!.queryParameter("trade_no") }
                    ?.let { ok(orderJson(it)) } ?: fail("订单不存在或已支付")
            "POST /api/v1/user/order/cancel" -> {
                val order = orders.find { it.user == user && it.tradeNo == field("trade_no") } ?: return fail("订单不存在")
                if (order.status != 0) return fail("只可以取消待支付订单")
                order.status = 2
                return ok(true)
            }
            "GET /api/v1/user/invite/fetch" -> return ok(mapOf(
                "codes" to user.inviteCodes.map { mapOf("code" to it, "pv" to 0, "status" to 0) },
                "stat" to listOf(users.size - 1, user.commissions.sumOf { it.second }, 0, 10, user.commissionBalance)
            ))
            "GET /api/v1/user/invite/save" -> {
                if (user.inviteCodes.size >= 5) return fail("已达到创建数量上限")
                user.inviteCodes += hex(4)
                return ok(true)
            }
            "GET /api/v1/user/invite/details" -> return ok(user.commissions.mapIndexed { i, (tradeNo, amount, createdAt) ->
                mapOf("id" to i + 1, "trade_no" to tradeNo, "get_amount" to amount, "order_amount" to amount * 10, "created_at" to createdAt)
            })
            "GET /api/v1/user/ticket/fetch" -> {
                val id = request.requestUrl!!.queryParameter("id") ?: return ok(tickets.filter { it.user == user }.map(::ticketJson))
                val ticket = tickets.find { it.user == user && it.id.toString() == id } ?: return fail("工单不存在")
                return ok(ticketJson(ticket) + ("message" to ticket.messages.mapIndexed { i, (me, text) ->
                    mapOf("id" to i + 1, "ticket_id" to ticket.id, "is_me" to me, "message" to text, "created_at" to ticket.createdAt)
                }))
            }
            "POST /api/v1/user/ticket/save" -> {
                val subject = field("subject") ?: return invalid("subject", "工单主题不能为空")
                val message = field("message") ?: return invalid("message", "消息不能为空")
                if (tickets.any { it.user == user && it.status == 0 }) return fail("存在未关闭的工单")
                tickets += Ticket(tickets.size + 1, user, subject).also { it.messages += true to message }
                return ok(true)
            }
            "POST /api/v1/user/ticket/close" -> {
                val ticket = tickets.find { it.user == user && it.id == intField("id") } ?: return fail("工单不存在")
                ticket.status = 1
                return ok(true)
            }
            "POST /api/v1/user/ticket/reply" -> {
                val ticket = tickets.find { it.user == user && it.id == intField("id") } ?: return fail("工单不存在")
                if (ticket.status == 1) return fail("工单已关闭，无法回复")
                ticket.messages += true to (field("message") ?: return invalid("message", "消息不能为空"))
                return ok(true)
            }
            "GET /api/v1/user/stat/getTrafficLog" -> return ok(user.trafficLog.map { (day, u, d) ->
                mapOf("record_at" to day, "u" to u, "d" to d, "server_rate" to "1.00")
            })
            "POST /api/v1/user/update" -> {
                if (refuseUpdates) return fail("保存失败")
                intField("remind_expire")?.let { user.remindExpire = it }
                intField("remind_traffic")?.let { user.remindTraffic = it }
                return ok(true)
            }
            "POST /api/v1/user/changePassword" -> {
                if (field("old_password") != user.password) return fail("旧密码有误")
                val password = field("new_password")?.takeIf { it.length >= 8 } ?: return invalid("new_password", "密码必须大于8个字符")
                user.password = password
                return ok(true)
            }
        }
        return null
    }

    private fun orderJson(order: Order) = mapOf(
        "trade_no" to order.tradeNo, "plan_id" to order.plan.id, "period" to order.period, "total_amount" to order.totalAmount,
        "status" to order.status, "created_at" to order.createdAt, "plan" to planJson(order.plan)
    )

    private fun ticketJson(ticket: Ticket) = mapOf(
        "id" to ticket.id, "subject" to ticket.subject, "level" to 0, "status" to ticket.status,
        "reply_status" to if (ticket.messages.last().first) 1 else 0, "created_at" to ticket.createdAt, "updated_at" to ticket.createdAt
    )

    /**
     * Every plan is sent with show 1 and plan/fetch lists them all, while the panel leaves hidden
     * plans out.
     */
    private fun planJson(plan: Plan) = mapOf(
        "id" to plan.id, "name" to plan.name, "transfer_enable" to plan.transferEnable, "content" to plan.content,
        "renew" to plan.renew, "show" to 1
    ) + plan.prices

    private fun denied() = fail("未登录或登陆已过期", 403)

    /**
     * Every user gets the same nodes whatever their plan, unlike the panel.
     */
    private fun subscription(): String = Yaml().dump(mapOf(
        "proxies" to nodes.map { (name, up) ->
            mapOf("name" to name, "type" to "ss", "server" to "127.0.0.1", "port" to if (up) nodeServer.localPort else closedPort,
                "cipher" to "aes-128-gcm", "password" to "catrocket")
        },
        "proxy-groups" to listOf(
            mapOf("name" to "节点选择", "type" to "select", "proxies" to listOf("自动选择") + nodes.keys),
            mapOf("name" to "自动选择", "type" to "url-test", "proxies" to nodes.keys.toList(), "url" to "http://www.gstatic.com/generate_204", "interval" to 300)
        )
    ))

    private fun login(user: User) = mapOf("token" to user.token, "auth_data" to user.auth)

    private fun ok(data: Any?) = json(200, mapOf("data" to data))

    private fun fail(message: String, status: Int = 500) = json(status, mapOf("message" to message))

    private fun invalid(field: String, message: String) =
        json(422, mapOf("message" to message, "errors" to mapOf(field to listOf(message))))

    private fun json(status: Int, body: Any) =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun controlFile(): MockResponse {
        if (controlStatus != 200) return MockResponse().setResponseCode(controlStatus)
        val body = controlBody ?: Yaml().dump(LinkedHashMap<String, Any?>().apply { put("apiUrl", url); putAll(control) })
        return MockResponse().setHeader("Content-Type", "text/yaml").setBody(body)
    }

    companion object {
        fun hex(bytes: Int) = (1..bytes).joinToString("") { "%02x".format(Random.nextInt(256)) }

        /** One server for the whole run: it keeps serving until the JVM ends. */
        val shared: PanelServer by lazy { PanelServer().start() }

        const val CONTROL_PATH = "/api/anzhuo4.1.7.yaml"

        /** The update download that getVersion hands out. */
        const val APK_PATH = "/app.apk"
    }
}
