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
    }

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
        version = "4.1.7"
        System.setProperty("pelmelio.control.url", url)
        return this
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        if (path == CONTROL_PATH) return controlFile()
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
                    return ok(mapOf("android_version" to version, "android_download_url" to "$url/app.apk"))
                }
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
            "GET /api/v1/user/getStat" -> return ok(listOf(orders.count { it.user == user && it.status == 0 }, 0, 0))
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
        }
        return null
    }

    private fun planJson(plan: Plan) = mapOf(
        "id" to plan.id, "name" to plan.name, "transfer_enable" to plan.transferEnable, "content" to plan.content,
        "renew" to plan.renew, "show" to 1
    ) + plan.prices

    private fun denied() = fail("未登录或登陆已过期", 403)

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
    }
}
