package standin

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** The app's hosts, called by a plainly built OkHttp client, reach the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StandInReachTest {

    /**
     * The server is started once per class, not per test, so the stored notes persist between
     * tests in this class.
     */
    companion object {
        private lateinit var server: Server

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = Server.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }

    private val client = OkHttpClient()

    /**
     * The use block closes the response even when the assertion fails. The URL is given as the
     * failure message, so a non-200 response shows which host failed.
     */
    private fun Response.text(): String = use {
        assertEquals(request.url.toString(), 200, code)
        body!!.string()
    }

    @Test
    fun httpsHostsAndWebSocketsReachTheStandIn() {
        val settings = client.newCall(Request.Builder().url("https://app.company.example/api/v1/mobile/settings/").build())
            .execute().text()
        assertTrue(settings, settings.contains("\"isVisibleFeed\""))

        // what one call creates, the next one lists
        val json = "application/json".toMediaType()
        // Only the side effect on the server matters here, so the response is closed without being
        // read.
        client.newCall(
            Request.Builder().url("https://portal.example/apiv2/feedback/notes")
                .post("""{"text":"reach test"}""".toRequestBody(json)).build()
        ).execute().close()
        val notes = client.newCall(Request.Builder().url("https://portal.example/apiv2/feedback/notes").build())
            .execute().text()
        assertTrue(notes, notes.contains("reach test"))

        // two sockets on one channel: what one sends, the other gets
        for (url in listOf("wss://app.example/ai/socket/7", "ws://app.example/ws")) {
            // A capacity of four is enough for the open event, one message and a possible failure.
            val received = ArrayBlockingQueue<String>(4)
            val listener = object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    received.add("open")
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    received.add(text)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    received.add("failure: $t")
                }
            }
            val listening = client.newWebSocket(Request.Builder().url(url).build(), listener)
            // The listening socket must be open before the other socket sends, or the message
            // could be missed. poll returns null after 20 seconds, which fails the assertion.
            assertEquals("open", received.poll(20, TimeUnit.SECONDS))
            val sending = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {})
            sending.send("hello over $url")
            assertEquals("hello over $url", received.poll(20, TimeUnit.SECONDS))
            // Code 1000 is a normal WebSocket closure.
            sending.close(1000, null)
            listening.close(1000, null)
        }
    }
}
