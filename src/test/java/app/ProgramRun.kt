package app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.ViewModelProvider
import app.id.PushViewModel
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.realtime.ConnectionState
import app.realtime.SocketManager
import app.storage.KeyValueStorage
import chat.stoat.ChatApplication
import common.MfaApi
import device.Device
import io.ktor.websocket.close
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import server.ChatServer

/** The home's view model of the signed-in account, which keeps where the home is. */
fun Device.home(): PushViewModel = ViewModelProvider(activity)[AppState.currentToken, PushViewModel::class.java]

/** The program as a test starts it: the server stand-in seeded with [seed], the app pointed at it, and the device. */
class ProgramRun(seed: String) {
    val server = ChatServer().seed(seed).start()
    val device = run {
        val app = RuntimeEnvironment.getApplication() as ChatApplication
        AppState.clear()
        KeyValueStorage(app).putString(ApiClient.API_URL_KEY, server.url)
        app.onCreate()
        Device().apply { waitFor() }
    }

    fun stop() {
        device.close()
        SocketManager.disconnect()
        server.stop()
    }

    /** Closes the events socket once it is up, as a dropped connection does, and waits until the app sees it down. */
    fun dropsTheSocket() {
        eventually { SocketManager.connectionState() == ConnectionState.Connected }
        runBlocking { SocketManager.session!!.close() }
        eventually { SocketManager.connectionState() == ConnectionState.Disconnected }
    }

    /** The style that the first text on the screen that reads [text] is drawn in. */
    fun style(text: String): TextStyle {
        val layouts = mutableListOf<TextLayoutResult>()
        device.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().layoutInput.style
    }

    /** Signs in from the greeting, as Ann of the seed unless told otherwise. */
    fun logsIn(email: String = "ann@example.com", password: String = "correct horse") {
        device.tap("Login button")
        device.type("string_7f1300d6", email)
        device.type("Login password", password)
        device.tap("Login submit")
    }

    /** Ann signs in and shows the server Home's channels, as a tap on its icon in the rail does. */
    fun opensHome() {
        logsIn()
        shows("Home")
        device.tap("Home")
        shows("general")
    }

    /** Ann signs in and opens the channel general. */
    fun opensGeneral() {
        opensHome()
        device.tap("general")
        shows("Message")
    }

    /** Closes the prompts that the home shows at a first start, the early access notice and the swipe tip, as a user does. */
    fun closesTheFirstPrompts() {
        shows("Early access", "Got it")
        device.tap("OK")
        device.tap("Got it")
    }

    /** What taps on [labels], and the steps [then] after them, threw out of the app's coroutines, up to two seconds after the last. */
    fun crashesOnTap(vararg labels: String, then: () -> Unit = {}): List<Throwable> {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            labels.forEach { device.tap(it) }
            then()
            device.waitFor(2_000)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        return crashes
    }

    /** Waits up to thirty seconds for the texts to show. */
    fun shows(vararg texts: String) {
        val end = System.currentTimeMillis() + 30_000
        while (!device.texts().containsAll(texts.toList()) && System.currentTimeMillis() < end) device.waitFor(100)
        assertTrue(
            "${device.texts()} (socket ${SocketManager.connectionState()}, ${AppState.servers.size} servers, ${AppState.users.size} users)",
            device.texts().containsAll(texts.toList()),
        )
    }
}

/** Sends a request as the account of [token] outside the app, with a JSON [body] if given; checks that the answer has the
 *  [expected] status and returns its text. */
fun request(method: String, token: String, path: String, body: String? = null, expected: Int = 200): String =
    (java.net.URL(ApiClient.url(path)).openConnection() as java.net.HttpURLConnection).run {
        requestMethod = method
        setRequestProperty(ApiClient.SESSION_HEADER, token)
        body?.let { doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.write(it.toByteArray()) }
        assertEquals("$method $path", expected, responseCode)
        inputStream.reader().readText()
    }

/** A session token of the account, signed in apart from the device (another of its devices). */
fun sessionOf(email: String, password: String) = runBlocking { MfaApi.login(email, password).session!!.sessionToken }
