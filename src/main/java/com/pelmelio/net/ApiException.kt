/*
 * Turns any Throwable from a network call into a RespException that holds an int code and a
 * user-facing message. handleException checks the throwable's type: a Retrofit HttpException keeps
 * its HTTP status and prefers the server's error body as its text, and a ServerException keeps its
 * own code. Parse, socket, TLS and host lookup failures map to the Error codes. A caller-supplied
 * msg replaces the built-in text in every branch except the HTTP one.
 */
package com.pelmelio.net

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.NoSuchElementException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import org.yaml.snakeyaml.error.YAMLException
import retrofit2.HttpException

object ApiException {
    private const val UNAUTHORIZED = 401
    private const val FORBIDDEN = 403
    private const val NOT_FOUND = 404
    private const val NOT_ACCEPTABLE = 406
    private const val REQUEST_TIMEOUT = 408
    private const val INTERNAL_SERVER_ERROR = 500
    private const val BAD_GATEWAY = 502
    private const val SERVICE_UNAVAILABLE = 503
    private const val GATEWAY_TIMEOUT = 504

    /**
     * Codes count up from 1000, so PARSE_ERROR is 1001 and NO_DATA is 1008. This keeps them above
     * the HTTP statuses that share RespException.code.
     */
    object Error {
        const val UNKNOWN = 1000
        const val PARSE_ERROR = UNKNOWN + 1
        const val NETWORK_ERROR = PARSE_ERROR + 1
        const val HTTP_ERROR = NETWORK_ERROR + 1
        const val TIME_ERROR = HTTP_ERROR + 1
        const val SSL_ERROR = TIME_ERROR + 1
        const val HOST_ERROR = SSL_ERROR + 1
        const val CONNECT_RESET = HOST_ERROR + 1
        const val NO_DATA = CONNECT_RESET + 1
    }

    /**
     * Same as passing a null msg, so each branch falls back to its built-in text.
     */
    fun handleException(e: Throwable) = handleException(e, null)

    /**
     * Branch order matters here: ConnectException is a SocketException, so it is tested first.
     * Otherwise a refused connection would get CONNECT_RESET instead of NETWORK_ERROR.
     */
    fun handleException(e: Throwable, msg: String? = null): RespException {
        return when (e) {
            is HttpException -> {
                // string() reads and closes the error body, so it can be read only once. A missing
                // response or body gives null and falls through to the status table.
                val body = e.response()?.errorBody()
                val message = body?.string()?.takeUnless { it.isBlank() } ?: run {
                    // The table is used only when the error body is missing or blank; an unlisted
                    // status such as 429 gets the generic failure text.
                    when (e.code()) {
                        UNAUTHORIZED -> "请求未经授权"
                        NOT_ACCEPTABLE -> "请求格式错误"
                        REQUEST_TIMEOUT -> "请求超时"
                        INTERNAL_SERVER_ERROR -> "服务器内部错误"
                        FORBIDDEN -> "服务禁止访问"
                        NOT_FOUND -> "服务不存在"
                        BAD_GATEWAY -> "网关错误"
                        SERVICE_UNAVAILABLE -> "访问已停止"
                        GATEWAY_TIMEOUT -> "网关超时"
                        else -> "请求失败"
                    }
                }

                RespException(e, e.code(), message)
            }

            is ServerException -> RespException(e, e.code, msg ?: e.message)

            is JsonParseException,
            is JSONException,
            is ParseException,
            is MalformedJsonException,
            is YAMLException
                -> RespException(e, Error.PARSE_ERROR, msg ?: "服务器数据解析错误")

            is ConnectException ->
                RespException(e, Error.NETWORK_ERROR, msg ?: "网络连接失败，请检查网络设置")

            is SSLHandshakeException ->
                RespException(
                    e, Error.SSL_ERROR,
                    msg ?: "证书验证失败，请检查设备时间或联系管理员"
                )

            is UnknownHostException ->
                RespException(e, Error.HOST_ERROR, msg ?: "网络连接失败，请检查网络设置")

            is SocketTimeoutException ->
                RespException(e, Error.TIME_ERROR, msg ?: "连接超时，请重试")

            is SocketException ->
                RespException(e, Error.CONNECT_RESET, msg ?: "服务器连接失败，请重试")

            is NoSuchElementException ->
                RespException(e, Error.NO_DATA, msg ?: "暂无数据")

            else ->
                RespException(e, Error.UNKNOWN, msg ?: "未知错误")
        }
    }

    /**
     * Wraps the original throwable as its cause; code is either an HTTP status or one of the Error
     * values.
     */
    class RespException(t: Throwable, var code: Int, override var message: String) : Exception(t)

    class ServerException(var code: Int, override var message: String) : RuntimeException()
}
