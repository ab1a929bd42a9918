/*
 * Checks how ApiException.handleException turns a failure into a code and a message for the user.
 * HTTP errors keep their status as the code and their raw body as the message. Connection, timeout
 * and parse failures get fixed codes or texts. Other exceptions take the passed message or the
 * UNKNOWN code, and a ServerException keeps its own code and message.
 */
package com.pelmelio.net

import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.yaml.snakeyaml.error.YAMLException
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException

class ApiExceptionTest {
    /**
     * Builds the same exception Retrofit raises for a non-2xx response carrying this body.
     */
    private fun http(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun mapsFailuresToCodesAndTexts() {
        // an error body is the message; the HTTP status is the code
        val withBody = ApiException.handleException(http(422, """{"message":"邮箱或密码错误"}"""), "ignored")
        assertEquals(422, withBody.code)
        assertEquals("""{"message":"邮箱或密码错误"}""", withBody.message)

        assertEquals(ApiException.Error.NETWORK_ERROR, ApiException.handleException(ConnectException()).code)
        assertEquals("连接超时，请重试", ApiException.handleException(SocketTimeoutException()).message)
        val parse = ApiException.handleException(YAMLException("bad"))
        assertEquals(ApiException.Error.PARSE_ERROR, parse.code)
        assertEquals("服务器数据解析错误", parse.message)
        // The passed message is used for an exception of no known kind; for an HTTP error it is
        // ignored, as shown above.
        assertEquals("自定义", ApiException.handleException(IllegalStateException(), "自定义").message)
        assertEquals(ApiException.Error.UNKNOWN, ApiException.handleException(IllegalStateException()).code)

        val server = ApiException.handleException(ApiException.ServerException(ApiException.Error.NO_DATA, "暂无数据"))
        assertEquals(ApiException.Error.NO_DATA, server.code)
        assertEquals("暂无数据", server.message)
    }
}
