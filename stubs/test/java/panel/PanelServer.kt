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

class PanelServer : Dispatcher() {
    private val server = MockWebServer()
    private val gson = Gson()

    /** Fields of the control file (ControlBean's names); apiUrl is set to this server unless given. */
    val control = linkedMapOf<String, Any?>()

    /** A status other than 200 makes the control file fail with it. */
    var controlStatus = 200

    /** The raw control file to serve instead of one built from [control]. */
    var controlBody: String? = null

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
        System.setProperty("pelmelio.control.url", url)
        return this
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        if (path == CONTROL_PATH) return controlFile()
        return MockResponse().setResponseCode(404).setBody("""{"message":"not found"}""")
    }

    private fun controlFile(): MockResponse {
        if (controlStatus != 200) return MockResponse().setResponseCode(controlStatus)
        val body = controlBody ?: Yaml().dump(LinkedHashMap<String, Any?>().apply { put("apiUrl", url); putAll(control) })
        return MockResponse().setHeader("Content-Type", "text/yaml").setBody(body)
    }

    companion object {
        /** One server for the whole run: it keeps serving until the JVM ends. */
        val shared: PanelServer by lazy { PanelServer().start() }

        const val CONTROL_PATH = "/api/anzhuo4.1.7.yaml"
    }
}
