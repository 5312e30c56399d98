package app.auth.mfa

import android.content.ClipboardManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.request
import app.ProgramRun
import app.brand.SelfUserSource
import app.eventually
import app.gifapi.GifRepository
import app.data.FontSelector
import app.data.StatusText
import api.RecoveryCodeRequest
import app.ratelimit.ApiClient
import common.MfaApi
import app.ratelimit.AppState
import app.realtime.SocketManager
import app.storage.KeyValueStorage
import app.ui.theme.ThemeMode
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.HttpStatusCode
import io.ktor.client.statement.bodyAsText
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import io.ktor.websocket.send
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import chat.stoat.ChatApplication
import device.Device
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ChatServer

/** The sign-in screens as a user reaches them from the start, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
// The program's state outlives a test here (one process runs the class); a fixed order keeps the runs alike.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AuthScreensTest {
    // As in a new process: nothing that an earlier test's server sent shows before this one's Ready.
    private val program = ProgramRun(File("stubs/server/seed.json").readText())
    private val server = program.server
    private val device = program.device

    @After
    fun stop() = program.stop()

    private fun logIn(email: String, password: String) = program.logsIn(email, password)

    /** Signs Bob in (with a recovery code) and gives his session token. */
    private fun bobSignsIn(): String = runBlocking {
        val ticket = MfaApi.login("bob@example.com", "battery staple").mfa!!.ticket
        MfaApi.verifyRecovery(ticket, RecoveryCodeRequest("cccc-dddd")).session!!.sessionToken
    }

    /** Opens an events socket with the session [token] (Bob's unless given), once the server has taken it. */
    private fun bobConnects(token: String = bobSignsIn()) = runBlocking {
        ApiClient.client.webSocketSession(server.url.replace("http", "ws") + "/ws").apply {
            send("{\"type\": \"Authenticate\", \"token\": \"$token\"}")
            incoming.receive()
        }
    }

    /** Posts [body] to [path] as Bob. */
    private fun bobPosts(path: String, body: String) = request("POST", bobSignsIn(), path, body)

    /** Shows the Home server's channels in the drawer, as a tap on its icon in the rail does. */
    private fun opensHome() {
        shows("Home")
        device.tap("Home")
        shows("general")
    }

    /** Opens one of the settings that the home reaches through its Settings button, the settings hub. */
    private fun opensSetting(name: String) {
        device.tap("Settings")
        device.tap(name)
    }

    /** Waits up to thirty seconds for the texts to show (the first sign-in in a process starts much of the program cold). */
    private fun shows(vararg texts: String) = program.shows(*texts)

    /** Presses the message [text] until its actions show [action]: a message still on its way to the server has none. */
    private fun pressesUntil(text: String, action: String) {
        val end = System.currentTimeMillis() + 10_000
        while (action !in device.texts() && System.currentTimeMillis() < end) {
            device.press(text)
            device.waitFor(300)
        }
    }

    @Test
    fun theWelcomeScreenLeadsToLogInAndBack() {
        shows("Demo Messenger", "Hello", "Login button", "Signup")
        device.tap("Login button")
        shows("Login password", "Login submit")
        // The password is hidden as it is typed.
        device.type("Login password", "correct horse")
        assertFalse(device.texts().toString(), "correct horse" in device.texts())
        device.back()
        shows("Hello", "Login button")
        // The log-in's own Back button returns as well.
        device.tap("Login button")
        device.tap("Back")
        shows("Hello", "Login button")
    }

    @Test
    fun aRotationKeepsTheHalfFilledLogIn() {
        device.tap("Login button")
        device.type("string_7f1300d6", "ann@example.com")
        device.controller.recreate()
        device.waitFor()
        shows("ann@example.com", "Login submit")
    }

    @Test
    fun theServerSettingPointsTheAppAtAnotherServer() {
        val other = ChatServer().seed("""{"accounts": [{"email": "c@x.test", "password": "pc", "username": "cat"}]}""").start()
        try {
            device.tap("Demo Messenger")
            device.tap("Server settings")
            // The field starts at the address in use.
            shows(server.url)
            // An address that cannot be read is not taken.
            device.type("API address", "http://host:abc")
            device.tap("Save")
            shows("API address")
            device.type("API address", other.url)
            device.tap("Save")
            shows("Login button")
            assertEquals(other.url, KeyValueStorage(RuntimeEnvironment.getApplication()).getString(ApiClient.API_URL_KEY))
            // An account that only the other server has can now sign in.
            logIn("c@x.test", "pc")
            val end = System.currentTimeMillis() + 10_000
            while (AppState.currentToken.isEmpty() && System.currentTimeMillis() < end) device.waitFor(100)
            assertTrue(AppState.currentToken.isNotEmpty())
        } finally {
            other.stop()
        }
    }

    @Test
    fun signingUpCreatesTheAccountThenAsksToConfirmTheEmail() {
        device.tap("Signup")
        device.tap("Button next")
        // An address whose characters a route would take apart (#) shows whole.
        device.type("Profile email label", "dan#1@example.com")
        device.type("Profile password label", "short")
        // The password is hidden as it is typed.
        assertFalse(device.texts().toString(), "short" in device.texts())
        device.tap("Profile continue")
        shows("CompromisedPassword")
        device.type("Profile password label", "long enough pw")
        device.tap("Profile continue")
        shows("Auth check inbox dan#1@example.com", "Button open mail")
        // Back at the form, the refused password's error went with the attempt that passed.
        device.back()
        shows("Profile continue")
        assertFalse(device.texts().toString(), "CompromisedPassword" in device.texts())

        // Signed in, the new account is asked for its name before the chat.
        device.back()
        device.back()
        logIn("dan#1@example.com", "long enough pw")
        shows("Auth message2", "Onboarding continue")
        // A name that another account has is refused, with the server's error.
        device.type("Theme desc", "ann")
        device.tap("Onboarding continue")
        shows("UsernameTaken")
        // A name may hold letters of any script, as the friends' paste of a name takes.
        device.type("Theme desc", "zoë")
        device.tap("Onboarding continue")
        // The new account has no servers yet.
        program.closesTheFirstPrompts()
        val end = System.currentTimeMillis() + 10_000
        val home = listOf("zoë", "Chat", "Add a server", "Settings", "Conversations", "Overview", "Friends", "Saved notes")
        while (device.texts().filter { it != "zoë" } != home.drop(1) && System.currentTimeMillis() < end) device.waitFor(100)
        assertEquals(home.drop(1), device.texts().filter { it != "zoë" })
        // The rail's avatar bears the name just chosen.
        shows("zoë")
        val hello = runBlocking { ApiClient.client.get(ApiClient.url("/onboard/hello")).bodyAsText() }
        assertEquals("{\"onboarding\":false}", hello)
        // A rotation keeps the channel that the new account opened.
        device.tap("Saved notes")
        shows("Message")
        device.controller.recreate()
        device.waitFor(1000)
        shows("Message")
        device.back()
        // Back from the home does not return to the name step.
        device.back()
        assertTrue(device.texts().toString(), "Onboarding continue" !in device.texts())
    }

    @Test
    fun loggingOutReturnsToTheGreetingAndEndsTheSession() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        device.tap("general")
        device.type("Message", "half a thought")
        device.back()
        shows("Settings")
        val token = AppState.currentToken
        opensSetting("Log out")
        shows("Hello", "Login button")
        assertEquals(null, KeyValueStorage(RuntimeEnvironment.getApplication()).get("sessionToken"))
        val status = runBlocking {
            ApiClient.client.get(ApiClient.url("/users/@me")) { header(ApiClient.SESSION_HEADER, token) }.status
        }
        assertEquals(HttpStatusCode.Unauthorized, status)
        // The next account signed in on the device finds nothing of hers, such as her draft in general.
        logIn("bob@example.com", "battery staple")
        device.type("Code", ChatServer.totp("bob-authenticator-secret", System.currentTimeMillis()))
        device.tap("Login submit")
        opensHome()
        device.tap("general")
        shows("Send")
        device.waitFor(1000)
        assertFalse(device.texts().toString(), "half a thought" in device.texts())
    }

    @Test
    fun theSessionsScreenEndsOneOtherSessionThenAll() {
        val others = listOf("Laptop", "Tablet").associateWith { name ->
            runBlocking {
                val body = ApiClient.client.post(ApiClient.url("/auth/session/login")) {
                    contentType(ContentType.Application.Json)
                    setBody("{\"email\": \"ann@example.com\", \"password\": \"correct horse\", \"friendly_name\": \"$name\"}")
                }.bodyAsText()
                Json.parseToJsonElement(body).jsonObject["token"]!!.jsonPrimitive.content
            }
        }
        // Asked outside the app's client, which sends the app's own token.
        fun accepts(token: String) = (URL(ApiClient.url("/users/@me")).openConnection() as HttpURLConnection).run {
            setRequestProperty(ApiClient.SESSION_HEADER, token)
            responseCode == 200
        }
        // Each other session has its events socket open, which ending the session closes.
        val sockets = others.mapValues { (_, token) -> bobConnects(token) }
        fun closed(name: String) = runBlocking { withTimeoutOrNull(10_000) { sockets.getValue(name).incoming.toList() } } != null
        logIn("ann@example.com", "correct horse")
        opensSetting("Sessions")
        // This device's session comes first, without a button that ends it.
        shows("This device", "Android", "Other sessions", "Log out other sessions", "Laptop", "Tablet")
        assertFalse(device.texts().toString(), "No current session" in device.texts())
        assertEquals(2, device.texts().count { it == "Revoke" })

        device.tap("Revoke")
        var end = System.currentTimeMillis() + 10_000
        while (device.texts().count { it == "Revoke" } != 1 && System.currentTimeMillis() < end) device.waitFor(100)
        val (ended, kept) = others.keys.partition { it !in device.texts() }
        assertEquals(1, ended.size)
        assertEquals(listOf(false, true), listOf(accepts(others.getValue(ended[0])), accepts(others.getValue(kept[0]))))
        assertTrue(closed(ended[0]))

        // Back closes the dialog, as Cancel does.
        device.tap("Log out other sessions")
        device.back()
        assertFalse(device.texts().toString(), "Cancel" in device.texts())
        device.tap("Log out other sessions")
        device.tap("Cancel")
        assertEquals(1, device.texts().count { it == "Revoke" })
        device.tap("Log out other sessions")
        device.tap("Log out")
        shows("This device", "Android")
        end = System.currentTimeMillis() + 10_000
        while (kept[0] in device.texts() && System.currentTimeMillis() < end) device.waitFor(100)
        assertEquals(listOf(false, true), listOf(accepts(others.getValue(kept[0])), accepts(AppState.currentToken)))
        assertTrue(closed(kept[0]))
        // The dialog is closed, and this device's session is still listed among the sessions, under its own.
        assertFalse(device.texts().toString(), "Cancel" in device.texts())
        assertEquals(2, device.texts().count { it == "Android" })
    }

    @Test
    fun theSessionsScreenWhileTheServerIsDownKeepsTheAppRunning() {
        request("POST", "", "/auth/session/login", "{\"email\": \"ann@example.com\", \"password\": \"correct horse\", \"friendly_name\": \"Laptop\"}")
        logIn("ann@example.com", "correct horse")
        opensSetting("Sessions")
        shows("Laptop", "Revoke")
        server.stop()
        assertEquals(emptyList<Throwable>(), program.crashesOnTap("Revoke", "Log out other sessions", "Log out"))
        shows("Laptop", "Revoke")
        // Opened again, the list that cannot be fetched stays empty.
        assertEquals(emptyList<Throwable>(), program.crashesOnTap("Back", "Sessions"))
        shows("No current session")
    }

    // A screen tall enough for the whole list.
    @Config(qualifiers = "h1200dp")
    @Test
    fun aRotationListsEachSessionOnce() {
        request("POST", "", "/auth/session/login", "{\"email\": \"ann@example.com\", \"password\": \"correct horse\", \"friendly_name\": \"Laptop\"}")
        logIn("ann@example.com", "correct horse")
        opensSetting("Sessions")
        shows("Laptop")
        device.controller.recreate()
        device.waitFor(1000)
        assertEquals(device.texts().toString(), 1, device.texts().count { it == "Laptop" })
    }

    @Test
    fun aChosenThemeShowsAtOnceAndAfterARestart() {
        logIn("ann@example.com", "correct horse")
        opensSetting("Appearance")
        device.tap("AMOLED")
        assertEquals(ThemeMode.Amoled, FontSelector.themeState.value)
        // Its row alone shows as chosen.
        val chosen = device.nodes().filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
        assertEquals(listOf("AMOLED"), chosen.flatMap { row -> row.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() } }.map { it.text })
        device.tap("Material You")
        assertEquals(ThemeMode.M3Dynamic, FontSelector.themeState.value)
        device.tap("None")
        assertEquals(lightColorScheme().onSurface, program.style("Appearance").color)
        device.tap("Default")
        assertEquals(ThemeMode.Default, FontSelector.themeState.value)
        device.tap("Light")
        assertEquals(ThemeMode.Light, FontSelector.themeState.value)
        assertEquals(lightColorScheme().onSurface, program.style("Appearance").color)
        device.tap("Back")
        // Then from the settings hub, home.
        shows("Labs", "Log out")
        device.tap("Back")
        shows("Settings", "Conversations")

        // A new process reads the stored choice.
        FontSelector.themeState.value = ThemeMode.Default
        eventually { KeyValueStorage(RuntimeEnvironment.getApplication()).get(FontSelector.THEME_KEY) == "Light" }
        (RuntimeEnvironment.getApplication() as ChatApplication).onCreate()
        assertEquals(ThemeMode.Light, FontSelector.themeState.value)
    }

    // Drawn as a device does, so that the screen holds the theme's colours.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theAmoledThemeDrawsTheScreenBlack() {
        logIn("ann@example.com", "correct horse")
        opensSetting("Appearance")
        device.tap("AMOLED")
        val screen = File.createTempFile("amoled", ".png").also { device.screenshot(it) }
        val pixels = BitmapFactory.decodeFile(screen.path)
        assertEquals(Color.BLACK, pixels.getPixel(pixels.width / 2, pixels.height * 3 / 4))
    }

    @Test
    fun anInviteAndAnIncomingCallShowInTheChosenTheme() {
        logIn("ann@example.com", "correct horse")
        opensSetting("Appearance")
        device.tap("AMOLED")
        device.open("https://app.example/invite/ABCD")
        shows("ABCD", "Join")
        assertEquals(darkColorScheme().onSurface, program.style("ABCD").color)
        device.ring("Bob")
        shows("Bob", "Answer")
        assertEquals(darkColorScheme().onSurface, program.style("Bob").color)
    }

    // A system at night: None shows Material's dark colours, where Light shows its light ones.
    @Config(qualifiers = "night")
    @Test
    fun theNoneThemeIsAsDarkAsTheSystem() {
        logIn("ann@example.com", "correct horse")
        opensSetting("Appearance")
        device.tap("Light")
        assertEquals(lightColorScheme().onSurface, program.style("Appearance").color)
        device.tap("None")
        assertEquals(ThemeMode.None, FontSelector.themeState.value)
        assertEquals(darkColorScheme().onSurface, program.style("Appearance").color)
    }

    @Test
    fun thePresenceStatusTextAndProfileTextAreSaved() {
        logIn("ann@example.com", "correct horse")
        opensSetting("Profile")
        shows("Presence: Online", "Status text", "Profile text")
        fun status() = runBlocking { SelfUserSource.fetchSelf().status }
        device.type("Status text", "at lunch")
        device.tap("Save status")
        eventually(::status) { status() == StatusText("at lunch", "Online") }
        // Dnd is the server's Busy.
        device.tap("Dnd")
        shows("Presence: Busy")
        device.tap("Focus")
        shows("Presence: Focus")
        // A new presence keeps the status text.
        device.tap("Idle")
        shows("Presence: Idle")
        assertEquals(StatusText("at lunch", "Idle"), status())
        // And a new status text keeps the presence.
        device.type("Status text", "at tea")
        device.tap("Save status")
        eventually(::status) { status() == StatusText("at tea", "Idle") }
        // The field is marked while its text is too long, before Save.
        fun marked() = device.nodes().any { SemanticsProperties.Error in it.config }
        // 128 characters are not too long.
        device.type("Status text", "x".repeat(128))
        assertFalse(marked())
        device.tap("Save status")
        eventually(::status) { status() == StatusText("x".repeat(128), "Idle") }
        device.type("Status text", "x".repeat(129))
        eventually { marked() }
        device.tap("Save status")
        shows("string_7f13039e")
        device.type("Status text", " ")
        // The next edit clears the error.
        eventually { "string_7f13039e" !in device.texts() && !marked() }
        device.tap("Save status")
        eventually(::status) { status() == StatusText(null, "Idle") }
        device.type("Profile text", "likes tea")
        device.tap("Save")
        // Opened again from the settings hub, the profile comes from the server.
        device.back()
        device.tap("Profile")
        shows("likes tea")
        // The author's name on a message shows the profile too.
        device.back()
        device.back()
        opensHome()
        device.tap("general")
        device.type("Message", "hi")
        device.tap("Send")
        shows("hi")
        device.tap("ann")
        shows("likes tea", "Close")
    }

    @Test
    fun offlineChosenInTheProfileShowsTheAccountOfflineToOthers() {
        logIn("ann@example.com", "correct horse")
        opensSetting("Profile")
        shows("Presence: Online")
        val ann = AppState.selfId!!
        val token = bobSignsIn()
        val bob = bobConnects(token)
        device.tap("Offline")
        shows("Presence: Invisible")
        // Bob, who shares a relationship with Ann, is told, and sees her offline from now on.
        val told = runBlocking {
            withTimeout(10_000) {
                var event: JsonObject
                do event = Json.parseToJsonElement((bob.incoming.receive() as Frame.Text).readText()).jsonObject
                while (event["type"]!!.jsonPrimitive.content != "UserUpdate" || event["id"]?.jsonPrimitive?.content != ann)
                event
            }
        }
        assertEquals("false", told["data"]!!.jsonObject["online"].toString())
        assertEquals("false", Json.parseToJsonElement(request("GET", token, "/users/$ann")).jsonObject["online"].toString())
    }

    @Test
    fun aChannelIsRenamedMutedThenDeleted() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        device.tap("general")
        val id = AppState.channels.values.single { it.name == "general" }.id
        fun channelStatus() = (URL(ApiClient.url("/channels/$id")).openConnection() as HttpURLConnection).run {
            setRequestProperty(ApiClient.SESSION_HEADER, AppState.currentToken)
            responseCode to if (responseCode == 200) inputStream.reader().readText() else ""
        }
        device.tap("general")
        shows("general", "Delete Channel", "Edit")
        device.tap("Edit")
        shows("Edit Channel", "Channel Name", "general")
        device.type("Channel Name", "news")
        device.type("Description", "daily news")
        device.tap("Save")
        val end = System.currentTimeMillis() + 10_000
        while ("\"news\"" !in channelStatus().second && System.currentTimeMillis() < end) device.waitFor(100)
        assertTrue(channelStatus().second, "\"name\":\"news\"" in channelStatus().second && "daily news" in channelStatus().second)
        device.tap("Muted")
        device.tap("Mute")
        while ("\"muted\":true" !in channelStatus().second && System.currentTimeMillis() < end) device.waitFor(100)
        assertTrue(channelStatus().second, "\"muted\":true" in channelStatus().second)
        device.tap("Change icon")
        device.pick(File.createTempFile("icon", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) })
        while ("\"icons\"" !in channelStatus().second && System.currentTimeMillis() < end) device.waitFor(100)
        assertTrue(channelStatus().second, "\"tag\":\"icons\"" in channelStatus().second)

        device.back()
        shows("news")
        device.tap("Delete Channel")
        device.tap("Delete")
        while (channelStatus().first != 404 && System.currentTimeMillis() < end) device.waitFor(100)
        assertEquals(404, channelStatus().first)
    }

    @Test
    fun aChannelMutedInItsEditorShowsMutedThereWhenOpenedAgain() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        device.tap("general")
        device.tap("general")
        device.tap("Edit")
        device.tap("Muted")
        device.tap("Mute")
        // The switch turns on, and the editor opened again still shows it on and offers to unmute.
        fun on() = device.nodes().single { SemanticsProperties.ToggleableState in it.config }.config[SemanticsProperties.ToggleableState] == ToggleableState.On
        eventually { device.waitFor(100); on() }
        device.back()
        device.tap("Edit")
        shows("Edit Channel")
        assertTrue(on())
        device.tap("Muted")
        shows("Unmute channel?", "Keep muted")
    }

    @Test
    fun aWrongPasswordShowsTheServersError() {
        logIn("ann@example.com", "wrong")
        shows("InvalidCredentials")
        // A new attempt clears it: back from the MFA step that this one reaches, the log-in shows no error.
        device.type("string_7f1300d6", "bob@example.com")
        device.type("Login password", "battery staple")
        device.tap("Login submit")
        shows("Totp use totp")
        device.back()
        shows("Login password")
        assertFalse(device.texts().toString(), "InvalidCredentials" in device.texts())
    }

    @Test
    fun aCodeSentWhileTheServerIsDownShowsWhy() {
        logIn("bob@example.com", "battery staple")
        shows("Totp use totp")
        val port = URL(server.url).port
        server.stop()
        device.type("Code", "123456")
        device.tap("Login submit")
        shows("Failed to connect to /127.0.0.1:$port")
    }

    @Test
    fun aNameSentWhileTheServerIsDownShowsWhy() {
        request("POST", "", "/auth/account/create", "{\"email\": \"dan@example.com\", \"password\": \"long enough pw\"}", expected = 204)
        logIn("dan@example.com", "long enough pw")
        shows("Onboarding continue")
        val port = URL(server.url).port
        server.stop()
        device.type("Theme desc", "dan")
        device.tap("Onboarding continue")
        shows("Failed to connect to /127.0.0.1:$port")
    }

    @Test
    fun aPresenceChosenWhileTheServerIsDownKeepsTheAppRunning() {
        logIn("ann@example.com", "correct horse")
        opensSetting("Profile")
        shows("Presence: Online")
        server.stop()
        assertEquals(emptyList<Throwable>(), program.crashesOnTap("Idle"))
        shows("Presence: Online")
    }

    @Test
    fun backFromTheMfaScreenReturnsToTheLogInButNotFromTheHome() {
        logIn("bob@example.com", "battery staple")
        shows("Totp use totp")
        // The MFA screen's own Back button returns to the log-in, from which the challenge is reached again.
        device.tap("Back")
        shows("Login password")
        device.tap("Login submit")
        shows("Totp use totp")
        device.back()
        device.waitFor(1000)
        assertTrue(device.texts().toString(), "Login password" in device.texts() && "Totp use totp" !in device.texts())
        device.type("string_7f1300d6", "ann@example.com")
        device.type("Login password", "correct horse")
        device.tap("Login submit")
        shows("Home")
        device.back()
        device.waitFor(1000)
        assertTrue(device.texts().toString(), "Login password" !in device.texts())
    }

    @Test
    fun backAtTheHomeReachedByALogInLeavesTheApp() {
        logIn("ann@example.com", "correct horse")
        shows("Home")
        program.closesTheFirstPrompts()
        device.back()
        assertTrue(device.activity.isFinishing)
    }

    @Test
    fun aTotpCodeOpensTheChatAndARestartKeepsTheSession() {
        logIn("bob@example.com", "battery staple")
        shows("Totp use totp", "Use recovery")
        device.type("Code", ChatServer.totp("bob-authenticator-secret", System.currentTimeMillis()))
        device.tap("Login submit")
        opensHome()
        val token = AppState.currentToken
        assertTrue(token.isNotEmpty())

        // A new process starts signed out in memory; the stored session takes it past the greeting.
        device.close()
        AppState.clear()
        SocketManager.disconnect()
        val restarted = Device().apply { waitFor() }
        assertEquals(token, AppState.currentToken)
        val again = System.currentTimeMillis() + 10_000
        while ("Home" !in restarted.texts() && System.currentTimeMillis() < again) restarted.waitFor(100)
        assertTrue(restarted.texts().toString(), "Home" in restarted.texts())
        restarted.close()
    }

    @Test
    fun aRecoveryCodeInsteadOfATotpCodeOpensTheChat() {
        logIn("bob@example.com", "battery staple")
        shows("Totp use totp", "Use recovery")
        // The recovery section, under the TOTP one, has its own code field and button.
        device.type("Code#2", "aaaa-bbbb")
        device.tap("Login submit#2")
        opensHome()
        program.closesTheFirstPrompts()
        // Back from the home leaves the app, as past a log-in, rather than returning to the challenge.
        device.back()
        assertTrue(device.activity.isFinishing)
    }

    /** A stored session that the server refuses at the start (ended on another device) is logged out, at the greeting. */
    @Test
    fun aStoredSessionThatTheServerRefusesLeadsToTheGreeting() {
        device.close()
        KeyValueStorage(RuntimeEnvironment.getApplication()).putString("sessionToken", "ended elsewhere")
        val restarted = Device().apply { waitFor() }
        eventually({ restarted.texts() }) { restarted.waitFor(16); "Login button" in restarted.texts() }
        assertEquals(null, KeyValueStorage(RuntimeEnvironment.getApplication()).get("sessionToken"))
        restarted.close()
    }

    /** A stored session whose server cannot be reached at the start is kept: the home shows, not the greeting or the name step. */
    @Test
    fun aStoredSessionStartsAtTheHomeWhileTheServerIsDown() {
        logIn("ann@example.com", "correct horse")
        shows("Home")
        val token = AppState.currentToken
        device.close()
        AppState.clear()
        SocketManager.disconnect()
        server.stop()
        val restarted = Device().apply { waitFor() }
        eventually({ restarted.texts() }) { restarted.waitFor(16); "Settings" in restarted.texts() }
        assertTrue(restarted.texts().toString(), "Onboarding continue" !in restarted.texts())
        assertEquals(token, KeyValueStorage(RuntimeEnvironment.getApplication()).get("sessionToken"))
        restarted.close()
    }

    @Test
    fun aGoodAccountReachesItsServersAndWritesInAChannel() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        shows("random")
        device.tap("general")
        shows("general", "Message", "Send")
        // Past 2000 characters a message is not sent, and stays in the field.
        device.type("Message", "x".repeat(2001))
        device.tap("Send")
        device.waitFor(1000)
        device.type("x".repeat(2001), "hello there")
        device.tap("Send")
        shows("ann", "hello there")
        assertTrue(device.texts().none { it.startsWith("xxx") })
        // A long press on a message opens its actions: Reply replies to it.
        pressesUntil("hello there", "Reply")
        device.tap("Reply")
        shows("Replying to ann")
        device.type("Message", "a reply")
        device.tap("Send")
        shows("> hello there", "a reply")
        assertTrue("Replying to ann" !in device.texts())
        // One's own message can be edited (Send replaces its text) and deleted.
        pressesUntil("a reply", "Edit")
        assertTrue(device.texts().toString(), "Report" !in device.texts() && "Block" !in device.texts())
        device.tap("Edit")
        shows("Editing message")
        assertEquals(2, device.texts().count { it == "a reply" })
        device.type("a reply", "a better reply")
        device.tap("Send")
        shows("a better reply")
        assertTrue(device.texts().none { it == "Editing message" || it == "a reply" })
        device.press("a better reply")
        shows("Delete")
        device.tap("Delete")
        val end = System.currentTimeMillis() + 10_000
        while ("a better reply" in device.texts() && System.currentTimeMillis() < end) device.waitFor(100)
        assertTrue(device.texts().toString(), "a better reply" !in device.texts() && "hello there" in device.texts())
        // What is left unsent stays as the channel's draft.
        device.type("Message", "half a thought")
        device.back()
        shows("Home", "random")
        device.tap("general")
        shows("half a thought")
    }

    @Test
    fun blockingAReportedAuthorWhileTheServerIsDownKeepsTheAppRunning() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        val general = AppState.channels.values.first { it.name == "general" }.id
        bobPosts("/channels/$general/messages", "{\"content\": \"buy my stuff\"}")
        device.tap("general")
        device.press("buy my stuff")
        device.tap("Report")
        device.tap("Report#2")
        shows("Report sent", "Block")
        server.stop()
        assertEquals(emptyList<Throwable>(), program.crashesOnTap("Block"))
        shows("Report sent", "Block")
    }

    @Test
    fun aMessageIsReportedAndItsAuthorBlockedThenTheServerReported() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        val general = AppState.channels.values.first { it.name == "general" }.id
        bobPosts("/channels/$general/messages", "{\"content\": \"buy my stuff\"}")
        device.tap("general")
        shows("bob", "buy my stuff")
        device.press("buy my stuff")
        device.tap("Report")
        shows("Report message reason", "NoneSpecified", "Close")
        device.tap("NoneSpecified")
        device.tap("SpamAbuse")
        device.type("Report context", "spam")
        device.tap("Report#2")
        shows("Report sent", "Block")
        val report = server.reports.single()
        assertEquals("SpamAbuse", report["content"]!!.jsonObject["report_reason"]!!.jsonPrimitive.content)
        assertEquals("spam", report["additional_context"]!!.jsonPrimitive.content)
        device.tap("Block")
        fun relationship() = runBlocking {
            val blocked = ApiClient.client.get(ApiClient.endpoint("/users/" + AppState.users.values.first { it.username == "bob" }.id)).bodyAsText()
            Json.parseToJsonElement(blocked).jsonObject["relationship"]!!.jsonPrimitive.content
        }
        val end = System.currentTimeMillis() + 10_000
        while ((relationship() != "Blocked" || "Report sent" in device.texts()) && System.currentTimeMillis() < end) device.waitFor(100)
        assertEquals("Blocked", relationship())
        // A server is reported from its sheet in the home, behind which the sheet stays.
        device.back()
        device.tap("Server options")
        device.tap("Report")
        shows("Report server reason")
        device.tap("NoneSpecified")
        device.tap("Illegal")
        device.type("Report context", "scams")
        // The dialog's own button, over the sheet's.
        device.tap("Report#2")
        shows("Report sent")
        assertEquals("Server", server.reports.last()["content"]!!.jsonObject["type"]!!.jsonPrimitive.content)
        assertEquals("scams", server.reports.last()["additional_context"]!!.jsonPrimitive.content)
        assertEquals("Illegal", server.reports.last()["content"]!!.jsonObject["report_reason"]!!.jsonPrimitive.content)
        // Back closes the dialog, then the sheet that it leaves in front.
        device.back()
        shows("Report")
        device.back()
        assertTrue(device.texts().toString(), "Report" !in device.texts())
    }

    @Test
    fun aPickedFileGoesWithTheNextMessage() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        device.tap("general")
        val file = File.createTempFile("notes", ".txt").apply { writeText("minutes of the meeting") }
        device.tap("Attach")
        device.tap("File")
        device.pick(file)
        shows(file.name)
        device.type("Message", "the notes")
        device.tap("Send")
        shows("the notes")
        val general = AppState.channels.values.single { it.name == "general" }.id
        fun messages() = runBlocking {
            Json.parseToJsonElement(ApiClient.client.get(ApiClient.url("/channels/$general/messages")).bodyAsText()).jsonArray
        }
        // What shows at once is the message's pending copy; the server has it a moment later.
        eventually { messages().any { it.jsonObject["content"]!!.jsonPrimitive.content == "the notes" } }
        val sent = messages().single { it.jsonObject["content"]!!.jsonPrimitive.content == "the notes" }.jsonObject["attachments"]!!.jsonArray.single().jsonObject
        assertEquals(file.name, sent["filename"]!!.jsonPrimitive.content)
        val bytes = runBlocking { ApiClient.client.get(ApiClient.url("/autumn/attachments/" + sent["_id"]!!.jsonPrimitive.content)).bodyAsText() }
        assertEquals("minutes of the meeting", bytes)
        // A picture from the camera goes as a PNG.
        device.tap("Attach")
        device.tap("Camera")
        device.photo()
        // A tap on its name marks it as a spoiler, which its uploaded name tells.
        device.tap(device.texts().single { it.startsWith("photo-") })
        val photo = device.texts().single { it.startsWith("SPOILER_photo-") }
        device.tap("Send")
        fun newest() = messages().first().jsonObject["attachments"]?.jsonArray?.single()?.jsonObject
        eventually(::newest) { newest()?.get("filename")?.jsonPrimitive?.content == photo }
        assertEquals("image/png", newest()!!["content_type"]!!.jsonPrimitive.content)
    }

    @Test
    fun aPickedFileNamedWithQuotesAndABackslashKeepsItsName() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        device.tap("general")
        val name = "say \"hi\" \\ back.txt"
        val file = File(kotlin.io.path.createTempDirectory().toFile(), name).apply { writeText("hi") }
        device.tap("Attach")
        device.tap("File")
        device.pick(file)
        device.tap("Send")
        val general = AppState.channels.values.single { it.name == "general" }.id
        fun sent() = Json.parseToJsonElement(request("GET", AppState.currentToken, "/channels/$general/messages")).jsonArray
            .firstOrNull()?.jsonObject?.get("attachments")?.jsonArray?.single()?.jsonObject?.get("filename")?.jsonPrimitive?.content
        eventually(::sent) { sent() == name }
    }

    @Test
    fun aPickedPictureBecomesTheAvatarThenTheBackgroundAndBothAreRemoved() {
        logIn("ann@example.com", "correct horse")
        opensSetting("Profile")
        val image = File.createTempFile("face", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        device.tap("Change avatar")
        device.pick(image)
        eventually { AppState.users[AppState.selfId]?.avatar != null }
        // Once it is up, its bar goes.
        eventually { device.waitFor(16); device.nodes().none { SemanticsProperties.ProgressBarRangeInfo in it.config } }
        val avatar = AppState.users[AppState.selfId]!!.avatar!!.id
        assertEquals("\u0001\u0002\u0003", runBlocking { ApiClient.client.get(ApiClient.url("/autumn/avatars/$avatar")).bodyAsText() })
        device.tap("Change background")
        device.pick(image)
        fun background() = runBlocking { ApiClient.client.get(ApiClient.url("/users/${AppState.selfId}/profile")).bodyAsText() }
        eventually(::background) { "background" in background() }

        device.tap("Remove avatar")
        eventually { AppState.users[AppState.selfId]?.avatar == null }
        device.tap("Remove background")
        eventually(::background) { "background" !in background() }
    }

    @Test
    fun aBarShowsTheAvatarsUpload() {
        logIn("ann@example.com", "correct horse")
        opensSetting("Profile")
        device.tap("Change avatar")
        device.pick(File.createTempFile("face", ".png").apply { writeBytes(ByteArray(60_000_000)) })
        // While it goes up, a bar shows how far it has gone.
        fun bars() = device.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }
        eventually(::bars) { device.waitFor(16); bars().any { it.current > 0f } }
    }

    /** Ann opens general, where Bob (his events socket, which it gives) begins typing: a sign at each of his first two letters. */
    private fun bobTypesInGeneral(): DefaultClientWebSocketSession {
        logIn("ann@example.com", "correct horse")
        opensHome()
        device.tap("general")
        val general = AppState.channels.values.single { it.name == "general" }.id
        val bob = bobConnects()
        runBlocking { repeat(2) { bob.send("{\"type\": \"BeginTyping\", \"channel\": \"$general\"}") } }
        shows("bob typing")
        return bob
    }

    @Test
    fun whoIsTypingShowsOnBothSides() {
        val bob = bobTypesInGeneral()
        device.type("Message", "h")
        runBlocking {
            withTimeout(10_000) {
                while (true) {
                    val event = Json.parseToJsonElement((bob.incoming.receive() as Frame.Text).readText()).jsonObject
                    if (event["type"]!!.jsonPrimitive.content == "ChannelStartTyping" && event["user"]!!.jsonPrimitive.content == AppState.selfId) break
                }
            }
            bob.close()
        }
        // Her own sign, which comes back to her too, does not show her as typing.
        device.waitFor(1000)
        assertTrue(device.texts().toString(), device.texts().none { it.endsWith(" typing") && "ann" in it })
        // Bob stopped without a word: his typing runs out.
        eventually { "bob typing" !in device.texts() }
    }

    @Test
    fun typingInAnotherChannelDoesNotShowInTheOpenOne() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        device.tap("general")
        val random = AppState.channels.values.single { it.name == "random" }.id
        val bob = bobConnects()
        runBlocking { bob.send("{\"type\": \"BeginTyping\", \"channel\": \"$random\"}") }
        device.waitFor(1000)
        assertTrue(device.texts().toString(), "bob typing" !in device.texts())
        runBlocking { bob.close() }
    }

    @Test
    fun aGifIsFoundByItsCategoryOrASearchAndSent() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        device.tap("general")
        device.tap("GIFs")
        shows("Search GIFs", "cats", "hello", "dogs")
        fun showsGifs(count: Int) {
            val end = System.currentTimeMillis() + 10_000
            while (device.texts().count { it == "GIF" } != count && System.currentTimeMillis() < end) device.waitFor(100)
            assertEquals(device.texts().toString(), count, device.texts().count { it == "GIF" })
        }
        // A category searches for its term; every word of a search must match.
        device.tap("hello")
        showsGifs(2)
        // The field now shows its query in place of its placeholder.
        device.type("hello", "zebra")
        shows("No GIFs found")
        // A blank search goes back to the categories.
        device.type("zebra", "")
        shows("cats", "hello", "dogs")
        device.type("Search GIFs", "dog waving")
        showsGifs(1)
        device.tap("GIF")
        shows(runBlocking { GifRepository.search("dog waving", 1).results.single().url })
    }

    @Test
    fun anEmojiInItsSkinToneOrAServersOwnIsAddedToTheTextAndFoundBySearch() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        device.tap("general")
        device.tap("Emoji")
        shows("Home", "wave", "Smileys & Emotion", "😀", "People & Body", "👋")
        device.tap("😀")
        // The tone applies to the emojis that have tones only.
        device.tap("🫰")
        device.tap("🫰🏽")
        shows("👋🏽", "😂")
        device.tap("👋🏽")
        device.tap("wave")
        val wave = AppState.emojis.values.single { it.name == "wave" }.id
        shows(" 😀 👋🏽 :$wave:")
        // The search field is the one left empty; a search lists the matches under their groups only.
        device.type("", "THUMBS")
        shows("People & Body", "👍🏽")
        device.waitFor(1000)
        assertTrue(device.texts().toString(), device.texts().none { it == "😀" || it == "Smileys & Emotion" || it == "wave" })
        // A search cleared shows every group again.
        device.type("THUMBS", "")
        shows("Home", "wave", "Smileys & Emotion", "😀")
    }

    @Test
    fun theAboutScreenCopiesItsDebugInformationAndListsTheLicences() {
        logIn("ann@example.com", "correct horse")
        opensSetting("About")
        shows("Version", "1.0", "Server", server.url, "Device", "${Build.MANUFACTURER} ${Build.MODEL}")
        device.tap("Copy debug information")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        val copied = Json.parseToJsonElement(clipboard!!.primaryClip!!.getItemAt(0).text.toString()).jsonObject
        assertEquals(server.url, copied["Server"]!!.jsonPrimitive.content)
        assertEquals("${Build.MANUFACTURER} ${Build.MODEL}", copied["Device"]!!.jsonPrimitive.content)
        device.tap("Open-source licences")
        device.tap("Ktor client")
        shows("Ktor's HTTP client on OkHttp", "Apache-2.0", "https://ktor.io")
        // A library without a website shows where its source is kept.
        device.back()
        eventually { "Ktor's HTTP client on OkHttp" !in device.texts() }
        device.tap("Media3 ExoPlayer")
        shows("https://github.com/androidx/media")
        // The top bars' buttons go back: to About, then home.
        device.tap("Back")
        shows("Copy debug information")
        device.tap("Back")
        // Then from the settings hub, home.
        shows("Labs", "Log out")
        device.tap("Back")
        shows("Settings", "Conversations")
    }

    @Test
    fun aMessageShowsItsMarkdown() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        val general = AppState.channels.values.single { it.name == "general" }.id
        bobPosts("/channels/$general/messages", """{"content": "# Plans #\nWe meet **today**\n> no rain\n```\nlet x = 1\n```\n```make``` first"}""")
        request("POST", AppState.currentToken, "/channels/$general/messages", """{"content": "🎉"}""")
        device.tap("general")
        shows("Plans", "We meet today", "no rain", "let x = 1", "make first", "🎉")
        // Emojis alone show large.
        assertTrue(program.style("🎉").fontSize > program.style("We meet today").fontSize)
        assertTrue(device.texts().toString(), device.texts().none { "#" in it || "*" in it || ">" in it || "```" in it })
    }

    /** Emphasis closes past the strong text and the code inside it, a star with a space inside is only a star, and a line breaks. */
    @Test
    fun aMessagesEmphasisHoldsStrongTextAndCode() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        val general = AppState.channels.values.single { it.name == "general" }.id
        bobPosts("/channels/$general/messages", """{"content": "*it **bold** it* *see `a*b`* 2 * 3\nend"}""")
        device.tap("general")
        shows("it bold it see a*b 2 * 3\nend")
        val text = device.nodes().firstNotNullOf { node -> node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull { it.text.startsWith("it bold") } }
        assertTrue(text.spanStyles.any { it.item.fontWeight == FontWeight.Bold && text.text.substring(it.start, it.end) == "bold" })
        assertTrue(text.spanStyles.any { it.item.fontStyle == FontStyle.Italic && text.text.substring(it.start, it.end) == "it bold it" })
        assertTrue(text.spanStyles.any { it.item.fontFamily == FontFamily.Monospace && text.text.substring(it.start, it.end) == "a*b" })
    }

    @Test
    fun aServersIdentityOptionShowsTheDiscriminatorInItsChannels() {
        logIn("ann@example.com", "correct horse")
        opensHome()
        device.tap("Server options")
        device.tap("Identity options")
        device.tap("Show username discriminator")
        device.tap("Close")
        device.tap("general")
        device.type("Message", "hi")
        device.tap("Send")
        shows("hi", "ann#0001")
    }

    /** A profile opened before the account's data has come (the server out of reach at the start) shows the status text once it comes. */
    @Test
    fun aProfileOpenedBeforeTheAccountsDataShowsItsStatusTextOnceItComes() {
        logIn("ann@example.com", "correct horse")
        opensSetting("Profile")
        device.type("Status text", "at lunch")
        device.tap("Save status")
        eventually { runBlocking { SelfUserSource.fetchSelf().status?.text } == "at lunch" }
        val restarted = opensTheProfileOfANewProcessOffline()
        shows(restarted, "at lunch")
        restarted.close()
    }

    /**
     * A new process while the server cannot be reached: the stored session opens the home, which holds no account yet,
     * and the profile is opened there; then the events socket that the home began connects. The new process's device.
     */
    private fun opensTheProfileOfANewProcessOffline(): Device {
        device.close()
        AppState.clear()
        SocketManager.disconnect()
        server.stop()
        val restarted = Device().apply { waitFor() }
        shows(restarted, "Settings")
        restarted.tap("Settings")
        restarted.tap("Profile")
        server.start()
        SocketManager.connect()
        return restarted
    }

    /** Waits up to ten seconds for [text] to show on [restarted]. */
    private fun shows(restarted: Device, text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (text !in restarted.texts() && System.currentTimeMillis() < end) restarted.waitFor(100)
        assertTrue(restarted.texts().toString(), text in restarted.texts())
    }

    /** A profile opened before the account's data has come loads its form once it comes: its profile text can be edited. */
    @Test
    fun aProfileOpenedBeforeTheAccountsDataLoadsItsFormOnceItComes() {
        logIn("ann@example.com", "correct horse")
        shows("Settings")
        val restarted = opensTheProfileOfANewProcessOffline()
        shows(restarted, "Presence: Online")
        restarted.type("Profile text", "likes tea")
        // The field and the card above it.
        assertEquals(restarted.texts().toString(), 2, restarted.texts().count { it == "likes tea" })
        restarted.close()
    }

    @Test
    fun typingThatRanOutWhileTheChannelsInfoShowedIsGoneOnceBack() {
        val bob = bobTypesInGeneral()
        device.tap("general")
        shows("Delete Channel")
        // Bob's typing runs out (five seconds after his sign) while general's info shows.
        device.waitFor(7_000)
        device.back()
        shows("Message")
        device.waitFor(1_000)
        assertTrue(device.texts().toString(), "bob typing" !in device.texts())
        runBlocking { bob.close() }
    }
}
