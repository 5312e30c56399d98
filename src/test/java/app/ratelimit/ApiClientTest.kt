/*
 * Checks the shared HTTP client's address rewriting and its retries on rate limits, against a
 * local HttpServer. Each context counts its calls in a field, and the catch-all context echoes the
 * request path, so a test can read from the body where a request landed. Before each test, the
 * address setting is written and onCreate runs again.
 */
package app.ratelimit

import app.chat2.AttachmentUploader
import app.storage.KeyValueStorage
import chat.stoat.ChatApplication
import com.sun.net.httpserver.HttpServer
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private var limited = 0
    private var refused = 0
    private var missing = 0
    private val uploads = mutableListOf<String>()

    /**
     * Port 0 lets the system pick a free port, which is read back from server.address. The server
     * starts as each test's instance is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The first call is refused as rate-limited, with a wait of 4 s (longer than the retry's own delay); later ones are answered.
        createContext("/api/limited") { exchange ->
            if (limited++ == 0) exchange.responseHeaders.add("Retry-After", "4")
            // limited++ yields the old count. The first call sees 0 and adds the header, leaving
            // limited at 1, so it gets 429. The second call makes it 2 and gets 200. A length of
            // -1 sends no body.
            exchange.sendResponseHeaders(if (limited == 1) 429 else 200, -1)
            exchange.close()
        }
        // Every call is refused as rate-limited, with no wait.
        createContext("/api/busy") { exchange ->
            refused++
            exchange.responseHeaders.add("Retry-After", "0")
            exchange.sendResponseHeaders(429, -1)
            exchange.close()
        }
        // Every call is refused as not found.
        createContext("/api/missing") { exchange ->
            missing++
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        // The first upload is refused as rate-limited; each body sent is kept.
        createContext("/api/autumn") { exchange ->
            uploads += exchange.requestBody.readBytes().decodeToString()
            val body = """{"id":"F1"}""".toByteArray()
            // The size is read after this call's body is added, so the first upload sees 1 and
            // gets 429, and the second sees 2 and gets 200 with F1.
            exchange.sendResponseHeaders(if (uploads.size == 1) 429 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // The most general context answers any other path with that path and its query as the
        // body.
        createContext("/") { exchange ->
            val body = exchange.requestURI.toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @Before
    fun pointTheSettingAtTheLocalServer() {
        val app = RuntimeEnvironment.getApplication() as ChatApplication
        // The setting must be written before onCreate runs again, so the client set up there
        // reaches this server.
        KeyValueStorage(app).putString(ApiClient.API_URL_KEY, "http://127.0.0.1:${server.address.port}/api/")
        app.onCreate()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun requestsGoToTheAddressInTheSetting() = runBlocking {
        assertEquals("/api/users/@me", ApiClient.client.get(ApiClient.endpoint("/users/@me")).bodyAsText())
        // A request written against the product's own host is sent to the setting's address too, with its query.
        assertEquals("/api/channels/C1/messages?limit=5", ApiClient.client.get("https://chat.example/api/channels/C1/messages?limit=5").bodyAsText())
    }

    @Test
    fun aRateLimitedRequestGoesAgainAfterTheWaitThatTheServerNames() = runBlocking {
        val start = System.currentTimeMillis()
        assertEquals(200, ApiClient.client.get(ApiClient.endpoint("/limited")).status.value)
        assertEquals(2, limited)
        // The elapsed time must cover the 4 s that the server named.
        assertTrue(System.currentTimeMillis() - start >= 4000)
    }

    @Test
    fun aRequestRateLimitedEveryTimeIsTriedFourTimesThenFails() = runBlocking {
        assertEquals(429, ApiClient.client.get(ApiClient.endpoint("/busy")).status.value)
        // There are four tries, each answered 429, and the last answer is returned rather than
        // thrown.
        assertEquals(4, refused)
        // A request refused otherwise is tried once.
        assertEquals(404, ApiClient.client.get(ApiClient.endpoint("/missing")).status.value)
        assertEquals(1, missing)
    }

    @Test
    fun aRateLimitedUploadSendsTheFileWholeAgain() = runBlocking {
        val file = File.createTempFile("notes", ".txt").apply { writeText("minutes of the meeting") }
        assertEquals("F1", withTimeout(10_000) { AttachmentUploader.upload(file, "notes.txt", "attachments", ContentType.Text.Plain) {} })
        // Two bodies arrived, and the second still holds the file's whole text.
        assertEquals(2, uploads.size)
        assertTrue(uploads.last().contains("minutes of the meeting"))
    }
}
