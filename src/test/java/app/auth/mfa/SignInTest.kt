/*
 * Drives sign-in through MfaSetupViewModel and MfaChallengeViewModel against a ChatServer seeded
 * from the shared seed file. Robolectric supplies the real ChatApplication and its
 * KeyValueStorage. Before each test, AppState is reset and the app is pointed at this server. Each
 * test then logs in through the private login helper and checks AppState and storage for the
 * session the login left behind. The first test goes on to the socket: it connects, waits for the
 * Ready data and catches its own posted message coming back as an event. The second passes the MFA
 * challenge, first with a wrong code and then a right one, by TOTP and by recovery code.
 */
package app.auth.mfa

import app.chat2.fetchCustomEmoji
import app.data.ChatMessage
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.realtime.SocketManager
import app.storage.KeyValueStorage
import chat.stoat.ChatApplication
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.eventually
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ChatServer

/** Signing in against the server stand-in, through the view models that the sign-in screens use. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own freshly seeded server,
     * started as this field is initialised.
     */
    private val server = ChatServer().seed(File("stubs/server/seed.json")).start()
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private val storage = KeyValueStorage(app)

    @Before
    fun pointTheAppAtTheServer() {
        // AppState is shared across tests, so it is cleared first; no token or cached data from an
        // earlier test survives.
        AppState.clear()
        storage.putString(ApiClient.API_URL_KEY, server.url)
        // The URL is written before onCreate runs again, so it is already in storage when the
        // application starts up for this test.
        app.onCreate()
    }

    @After
    fun stop() {
        // The socket is disconnected before the server it talks to is stopped.
        SocketManager.disconnect()
        server.stop()
    }

    private fun login(email: String, password: String) = MfaSetupViewModel(storage).apply {
        setEmail(email)
        setPassword(password)
        login()
        // The login runs in the background. This waits until it ends either way, with a route in
        // loginResult or an error, and returns the model for the caller to inspect.
        eventually({ "a login result" }) { loginResult.value != null || error != null }
    }

    @Test
    fun logInThenReadyBringsTheServersAndASentMessageComesBack() = runBlocking {
        val model = login("ann@example.com", "correct horse")
        assertEquals("chat", model.loginResult.value)
        // A successful login stores the session token under sessionToken, the same one that
        // AppState now holds.
        assertEquals(AppState.currentToken, storage.get("sessionToken"))

        SocketManager.connect()
        eventually({ "Ready" }) { AppState.servers.values.any { it.name == "Home" } }
        val general = AppState.channels.values.single { it.name == "general" }
        // Only channels with a serverId are counted, so this compares the server's channels and
        // nothing else the Ready data brings.
        assertEquals(setOf("general", "random"), AppState.channels.values.filter { it.serverId != null }.map { it.name }.toSet())
        val emoji = AppState.emojis.values.single()
        assertEquals("wave" to emoji.parent, fetchCustomEmoji(emoji.id!!).let { it.name to it.parent })

        // Frames are handed on on the main thread, which eventually runs; the collector takes them there.
        val echo = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { SocketManager.events.first { it is ChatMessage } as ChatMessage } }
        // The collector above is already subscribed, because UNDISPATCHED ran it up to its first
        // suspension. The post waits only for the socket's session, so the echo has a way back.
        eventually({ "the socket" }) { SocketManager.session != null }
        ApiClient.client.post(ApiClient.endpoint("/channels/${general.id}/messages")) {
            contentType(ContentType.Application.Json)
            setBody(mapOf("content" to "hello", "nonce" to "N1"))
        }
        eventually({ "the message's echo" }) { echo.isCompleted }
        val message = echo.await()
        assertEquals("hello" to "N1", message.content to message.nonce)
        assertEquals(general.id, message.channelId)
    }

    @Test
    fun anAccountWithTotpPassesMfaWithACodeOrARecoveryCode() {
        val model = login("bob@example.com", "battery staple")
        val route = model.loginResult.value!!
        assertTrue(route, route.startsWith("mfa/") && route.endsWith("/Totp,Recovery"))
        // While MFA is pending no session exists yet, so the current token is empty.
        assertEquals("", AppState.currentToken)

        val code = ChatServer.totp("bob-authenticator-secret", System.currentTimeMillis())
        val challenge = MfaChallengeViewModel(storage)
        // This is a code one off from the right one, kept to six digits: 999999 becomes 000000 and
        // 123456 becomes 123457.
        challenge.submitTotp(model.mfaTicket!!, ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        eventually({ "an error" }) { challenge.errorMessage != null }
        assertEquals("InvalidToken", challenge.errorMessage)

        // A fresh code is computed at the moment of submission rather than reusing the earlier
        // one.
        challenge.submitTotp(model.mfaTicket!!, ChatServer.totp("bob-authenticator-secret", System.currentTimeMillis()))
        eventually({ "verification" }) { challenge.isVerified }
        assertEquals(AppState.currentToken, storage.get("sessionToken"))
        // The session's id is kept too, by which the app (its session check, a restart) knows its own session among the account's.
        assertEquals(AppState.sessionId, storage.get("sessionId"))

        // A second login yields a new ticket, which the recovery attempts use.
        val again = login("bob@example.com", "battery staple")
        val recovery = MfaChallengeViewModel(storage)
        recovery.submitRecoveryCode(again.mfaTicket!!, "zzzz-zzzz")
        eventually({ "an error" }) { recovery.errorMessage != null }
        assertEquals("InvalidToken", recovery.errorMessage)
        recovery.submitRecoveryCode(again.mfaTicket!!, "cccc-dddd")
        eventually({ "verification by recovery code" }) { recovery.isVerified }
        assertEquals(AppState.currentToken, storage.get("sessionToken"))
        assertEquals(AppState.sessionId, storage.get("sessionId"))
    }
}
