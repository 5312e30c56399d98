/*
 * Drives the whole app through a Device against a local ChatServer. Each test stores the server
 * URL, reruns the application's onCreate, logs in through the login screen, and then taps and
 * types by visible text or label. restart closes the device and the socket and starts again over
 * the same storage and server, so tests can check what a new run keeps. Assertions read back
 * KeyValueStorage, the LocaleManager, the server's push tokens, drawn pixels, or the requests seen
 * by an HttpSend interceptor.
 */
package app.settings

import android.app.LocaleManager
import android.app.NotificationManager
import android.graphics.BitmapFactory
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.id.ChannelDestination
import app.id.ChannelId
import app.id.FriendsDestination
import app.eventually
import app.home
import app.request
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.realtime.SocketManager
import app.storage.DriverHolder
import app.storage.KeyValueStorage
import chat.stoat.ChatApplication
import com.google.firebase.messaging.FirebaseMessaging
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import device.Device
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.Collections
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ChatServer
import ulid.Ulid

/** The settings as a user reaches them from the home, through the hub, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val server = ChatServer().seed(File("stubs/server/seed.json")).start()
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    /**
     * Declared after server and app because start reads both; Kotlin runs property initialisers in
     * declaration order.
     */
    private var device = start()

    /** Starts the program as a new process would, with the server setting pointed at the stand-in. */
    private fun start(): Device {
        AppState.clear()
        // The URL is stored before onCreate, so the starting application reads it and talks to the
        // test server.
        KeyValueStorage(app).putString(ApiClient.API_URL_KEY, server.url)
        app.onCreate()
        return Device().apply { waitFor() }
    }

    private fun restart() {
        // The old device and the socket are shut before start, so the new run keeps only what was
        // stored.
        device.close()
        SocketManager.disconnect()
        device = start()
    }

    @After
    fun stop() {
        device.close()
        SocketManager.disconnect()
        server.stop()
    }

    /** Waits up to thirty seconds for the texts to show. */
    private fun shows(vararg texts: String) {
        val end = System.currentTimeMillis() + 30_000
        // Polls every 100 ms and stops as soon as all texts show or thirty seconds pass.
        while (!device.texts().containsAll(texts.toList()) && System.currentTimeMillis() < end) device.waitFor(100)
        // The check is repeated as an assertion, so a timeout fails with the texts that did show
        // as its message.
        assertTrue(device.texts().toString(), device.texts().containsAll(texts.toList()))
    }

    private fun logIn() {
        device.tap("Login button")
        device.type("string_7f1300d6", "ann@example.com")
        device.type("Login password", "correct horse")
        device.tap("Login submit")
        // Settings shows only once login has finished, so waiting for it marks the home as
        // reached.
        shows("Settings")
    }

    /** Opens a setting from the home, through the hub. */
    private fun open(setting: String) {
        device.tap("Settings")
        // The hub must list the row before it is tapped.
        shows(setting)
        device.tap(setting)
    }

    @Test
    fun aChosenLanguageBecomesTheAppsLocaleAndIsKept() {
        logIn()
        open("Language")
        shows("System language", "English", "Deutsch")
        device.tap("Deutsch")
        // The choice is read back from the system LocaleManager, not from the app's storage.
        val locales = app.getSystemService(LocaleManager::class.java)!!
        assertEquals("de", locales.applicationLocales.toLanguageTags())
        restart()
        shows("Settings", "Home")
        // Checked again after the restart, so the choice outlives the run.
        assertEquals("de", locales.applicationLocales.toLanguageTags())
        // The system applies it, as a device does: a day in the timeline is written as German writes it.
        device.tap("Home")
        device.tap("general")
        device.type("Message", "hallo")
        device.tap("Send")
        // The expected date is today's date in the German medium format, so the test passes on
        // whatever day it runs.
        shows("hallo", DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMAN).format(Date()))
        // And its time.
        val general = AppState.channels.values.single { it.name == "general" }.id
        // The first element of the channel's message list is taken as the message just sent, and
        // its _id is read.
        val id = Json.parseToJsonElement(request("GET", AppState.currentToken, "/channels/$general/messages")).jsonArray.first().jsonObject["_id"]!!.jsonPrimitive.content
        // The id is a ULID, whose timestamp gives the time the timeline shows, written here in the
        // German short style.
        shows(DateFormat.getTimeInstance(DateFormat.SHORT, Locale.GERMAN).format(Date(Ulid.timestampOf(id))))
        device.back()
        open("Language")
        device.tap("System language")
        // Choosing the system language leaves no app locale set.
        assertEquals("", locales.applicationLocales.toLanguageTags())
    }

    /** The screen's pixels in the clickable row that shows [label], across the band [from] to [to] of its width, as drawn. */
    private fun drawn(label: String, from: Float, to: Float): List<Int> {
        // The screenshot is saved to a temporary file and decoded, so getPixel reads what was
        // drawn.
        val pixels = BitmapFactory.decodeFile(File.createTempFile("screen", ".png").also { device.screenshot(it) }.path)
        // Starts from the first node whose text equals label and climbs to the nearest clickable
        // ancestor, the whole row; parent!! throws if there is none.
        var row = device.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        while (SemanticsActions.OnClick !in row.config) row = row.parent!!
        val bounds = row.boundsInWindow
        // Collects pixels line by line across the band: with from 0 and to 0.07 on a row 1000
        // pixels wide, x runs from left to left+69.
        return (bounds.top.toInt() until bounds.bottom.toInt()).flatMap { y ->
            ((bounds.left + bounds.width * from).toInt() until (bounds.left + bounds.width * to).toInt()).map { x -> pixels.getPixel(x, y) }
        }
    }

    // Drawn as a device does, so that the radio buttons show which is chosen.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theLanguageScreenOpensOnTheChosenLanguage() {
        logIn()
        open("Language")
        device.tap("Deutsch")
        device.back()
        device.tap("Language")
        shows("Deutsch")
        // The radio button at the start of each row: English's is drawn as français' and the system's, Deutsch's as the chosen one.
        assertTrue("drawn differently", drawn("English", 0f, 0.07f) == drawn("français", 0f, 0.07f))
        assertFalse("drawn alike", drawn("English", 0f, 0.07f) == drawn("Deutsch", 0f, 0.07f))
        assertTrue("drawn differently", drawn("English", 0f, 0.07f) == drawn("System language", 0f, 0.07f))
        device.tap("System language")
    }

    // Drawn as a device does, so that the switches show their state.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun eachChatSwitchShowsItsOwnSetting() {
        logIn()
        open("Chat")
        shows("Special embeds", "Swipe to reply")
        // The switch at the end of each row: both on, then swipe to reply's alone turned off.
        assertTrue("drawn differently", drawn("Special embeds", 0.75f, 1f) == drawn("Swipe to reply", 0.75f, 1f))
        device.tap("Swipe to reply")
        // A second's wait lets the switch finish changing before its pixels are read again.
        device.waitFor(1000)
        assertFalse("drawn alike", drawn("Special embeds", 0.75f, 1f) == drawn("Swipe to reply", 0.75f, 1f))
    }

    @Test
    fun aChatSettingChangesWhatItSaysAndSurvivesARestart() {
        logIn()
        open("Chat")
        shows("Markdown flavour", "Stendal", "JetBrains", "Swipe to reply")
        // The flavour row says which flavour is chosen.
        assertEquals(1, device.texts().count { it == "JetBrains" })
        device.tap("JetBrains")
        assertEquals(2, device.texts().count { it == "JetBrains" })
        device.tap("Swipe to reply")
        device.tap("Special embeds")
        device.tap("Physical keyboard")
        // The flavour and all three switches were changed before the restart, and each is checked
        // after it.
        restart()
        shows("Settings")
        open("Chat")
        shows("Markdown flavour")
        assertEquals(2, device.texts().count { it == "JetBrains" })
        // Read as false from storage, so the switches were stored and not only drawn.
        assertEquals(false, KeyValueStorage(app).read(SettingsViewModel.SWIPE_TO_REPLY))
        assertEquals(false, KeyValueStorage(app).read(SettingsViewModel.EMBEDS))
        assertEquals(false, KeyValueStorage(app).read(SettingsViewModel.PHYSICAL_KEYBOARD))
        // The page holds them as kept: a tap turns one back on.
        device.tap("Swipe to reply")
        assertEquals(true, KeyValueStorage(app).read(SettingsViewModel.SWIPE_TO_REPLY))
        // And back to Stendal.
        device.tap("Stendal")
        assertEquals(2, device.texts().count { it == "Stendal" })
        // The page's own Labs button (below its Labs heading) leads to the labs.
        device.tap("Labs#2")
        shows("Experiments", "Changelogs")
    }

    @Test
    fun theLabsShowATipAgainAndThePushToken() {
        val storage = KeyValueStorage(app)
        // Each dismissal and the read changelog are stored before login, so the labs have
        // something to forget.
        storage.putBoolean("spark/earlyAccess/dismissed", true)
        storage.putString("latestChangelogRead", "1.1")
        storage.putBoolean("spark/swipeToReply/dismissed", true)
        logIn()
        open("Labs")
        device.tap("Forget early access spark")
        // Forgetting removes the key, so read returns null rather than false.
        eventually { storage.read("spark/earlyAccess/dismissed") == null }
        device.tap("Mark latest changelog as unread")
        eventually { storage.get("latestChangelogRead") == null }
        device.tap("Forget swipe to reply spark")
        eventually { storage.read("spark/swipeToReply/dismissed") == null }
        // The notification properties show this installation's push token.
        device.tap("Show Notification Properties")
        // The expected token comes from the same FirebaseMessaging instance, so the shown text
        // must match it exactly.
        shows("FCM token", FirebaseMessaging.getInstance().token.result, "Google Play Services available", "Yes")
    }

    @Test
    fun theLabsListTheExperimentsAndTheChangelogsOfTheDatabase() {
        // The rows go straight into the database before login, so the labs lists can only have
        // read them from there.
        DriverHolder.driver.execute(null, "INSERT INTO feature_flag VALUES ('newSidebar', 'on')", 0)
        DriverHolder.driver.execute(null, "INSERT INTO changelog VALUES ('1.1', 'faster start')", 0)
        logIn()
        open("Labs")
        device.tap("Experiments")
        eventually({ device.texts() }) { device.texts().any { "newSidebar" in it } }
        device.back()
        device.tap("Changelogs")
        eventually({ device.texts() }) { device.texts().any { "faster start" in it } }
    }

    // A device with a physical keyboard.
    @Config(qualifiers = "qwerty")
    @Test
    fun aChannelsKeyboardHintOnceClosedStaysClosedUntilTheLabsForgetIt() {
        logIn()
        device.tap("Home")
        device.tap("general")
        shows("With a keyboard, Enter sends")
        device.tap("Close")
        restart()
        shows("Settings")
        device.tap("Home")
        device.tap("general")
        // Message showing means the channel screen is up, so the hint's absence is not merely a
        // slow load.
        shows("Message")
        assertFalse(device.texts().toString(), "With a keyboard, Enter sends" in device.texts())
        device.back()
        open("Labs")
        device.tap("Forget physical keyboard spark")
        device.back()
        // Two backs leave the labs and the hub for the home, where general is opened again.
        device.back()
        device.tap("general")
        shows("With a keyboard, Enter sends")
    }

    @Test
    fun theProfileCardShowsTheTextBeingEdited() {
        logIn()
        open("Profile")
        shows("Profile text", "Change avatar", "Change background", "Save")
        // Save is enabled only once the text differs from the stored one.
        fun saveEnabled() = generateSequence(device.nodes().single { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Save" } == true }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.let { SemanticsProperties.Disabled !in it.config }
        assertFalse(saveEnabled())
        device.type("Profile text", "likes tea")
        // The field and the card above it.
        assertEquals(2, device.texts().count { it == "likes tea" })
        assertTrue(saveEnabled())
    }

    @Test
    fun theFormAndTheCardShowThePickedAvatarAndBackground() {
        val fetched = Collections.synchronizedList(mutableListOf<String>())
        // Records the URL of every request made through ApiClient's client before sending it on;
        // the list is synchronised because requests may run concurrently.
        ApiClient.client.plugin(HttpSend).intercept { request -> fetched += request.url.buildString(); execute(request) }
        logIn()
        open("Profile")
        shows("Change avatar")
        val image = File.createTempFile("face", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        device.tap("Change avatar")
        device.pick(image)
        // Waits for the avatar to reach the user in AppState before the background is picked; its
        // id then names the expected URL.
        eventually { AppState.users[AppState.selfId]?.avatar != null }
        device.tap("Change background")
        device.pick(image)
        // Each picture is fetched for the form's field and for the card above it.
        val avatar = AppState.users[AppState.selfId]!!.avatar!!.id
        // Two or more fetches of each path pass, one for the field and one for the card; extra
        // fetches are allowed.
        eventually({ fetched }) { fetched.count { it.endsWith("/autumn/avatars/$avatar") } >= 2 && fetched.count { "/autumn/backgrounds/" in it } >= 2 }
        // Opened again, the profile shows them from the account.
        device.back()
        // Cleared so that only the fetches caused by reopening count.
        fetched.clear()
        device.tap("Profile")
        eventually({ fetched }) { fetched.count { it.endsWith("/autumn/avatars/$avatar") } >= 2 && fetched.count { "/autumn/backgrounds/" in it } >= 2 }
    }

    @Test
    fun aFailedUploadOrSaveShowsWhyInTheForm() {
        var refusing = true
        // While refusing is true, the avatar upload and a PATCH to users/@me throw an IOException;
        // every other request goes through.
        ApiClient.client.plugin(HttpSend).intercept { request ->
            val url = request.url.buildString()
            when {
                // The exception's message is the text that the form is expected to show.
                refusing && url.endsWith("/autumn/avatars") -> throw java.io.IOException("upload refused")
                refusing && url.endsWith("/users/@me") && request.method.value == "PATCH" -> throw java.io.IOException("save refused")
                else -> execute(request)
            }
        }
        try {
            logIn()
            open("Profile")
            shows("Change avatar")
            device.tap("Change avatar")
            device.pick(File.createTempFile("face", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
            shows("upload refused")
            device.type("Profile text", "likes tea")
            device.tap("Save")
            shows("save refused")
            // Saved again once the server takes it, the error goes.
            refusing = false
            device.tap("Save")
            eventually({ device.texts() }) { "save refused" !in device.texts() }
        } finally {
            // The finally block turns refusing off even when an assertion fails, so later requests
            // in this run go through.
            refusing = false
        }
    }

    @Test
    fun notificationsOffShowThePushPromptWhoseAllowSubscribesTheToken() {
        // With notifications off on the device, the push prompt shows after login.
        device.notifications(false)
        logIn()
        shows("Notifications", "Allow")
        // No token reaches the server before Allow.
        assertTrue(server.pushTokens.isEmpty())
        // The system asks first, on Android 13 and later.
        device.tap("Allow")
        device.allow()
        val token = FirebaseMessaging.getInstance().token.result
        // The server must hold exactly one token, the device's current one.
        eventually { server.pushTokens.values.toList() == listOf(token) }
        assertFalse(device.texts().toString(), "Allow" in device.texts())
        // The token is also stored locally under fcmToken.
        assertEquals(token, KeyValueStorage(app).getString("fcmToken"))
    }

    @Test
    fun thePushPromptRefusedKeepsTheRefusalAndCloses() {
        device.notifications(false)
        logIn()
        shows("Not now")
        device.tap("Not now")
        // The refusal is stored as true, and no token is sent to the server.
        eventually { KeyValueStorage(app).read("pushNotificationsRejected") == true }
        assertFalse(device.texts().toString(), "Not now" in device.texts())
        assertTrue(server.pushTokens.isEmpty())
    }

    @Test
    fun theEarlyAccessNoticeAndTheTipsStayAwayOnceDismissedUntilTheLabsForgetThem() {
        fun showsNone(vararg texts: String) {
            shows("Settings")
            // Waits a second after Settings shows before checking for absence, so a tip that shows
            // a moment later still fails the test.
            device.waitFor(1000)
            assertTrue(device.texts().toString(), texts.none { it in device.texts() })
        }
        logIn()
        shows("Early access", "Swipe to reply")
        device.tap("OK")
        device.tap("Got it")
        eventually { KeyValueStorage(app).read("spark/earlyAccess/dismissed") == true }
        restart()
        // Replies must not show yet; it appears only after the swipe to reply tip is forgotten in
        // the labs.
        showsNone("Early access", "Swipe to reply", "Replies")
        open("Labs")
        device.tap("Forget swipe to reply spark")
        restart()
        shows("Replies")
        device.tap("Got it")
        restart()
        showsNone("Replies")
        open("Labs")
        device.tap("Forget early access spark")
        restart()
        // Forgetting early access brings back both the notice and the swipe to reply tip.
        shows("Early access", "Swipe to reply")
    }

    @Test
    fun theDrawersDestinationAndAServersLastChannelAreKeptAcrossARestart() {
        logIn()
        eventually { AppState.channels.isNotEmpty() }
        val channel = AppState.channels.values.first { it.serverId != null }
        // Sets the destination on the home directly rather than by taps, then waits until the
        // server's channel is stored under lastChannel/ followed by the server id.
        device.home().setDestination(ChannelDestination(channel.id!!))
        val storage = KeyValueStorage(app)
        eventually { storage.getString("lastChannel/${channel.serverId}") == channel.id }
        restart()
        shows("Settings")
        val push = device.home()
        eventually { push.getDestination() == ChannelDestination(channel.id!!) }
        // A server whose channel is not chosen yet is kept too: the drawer shows it again.
        push.setDestination(ChannelId(channel.serverId!!))
        // A server with no chosen channel is stored as no_current_channel/ followed by the server
        // id.
        eventually { storage.getString("currentDestination") == "no_current_channel/${channel.serverId}" }
        restart()
        val home = device.home()
        eventually { home.getDestination() == ChannelId(channel.serverId!!) }
        // Server options showing means the drawer is on that server after the restart.
        shows("Server options")
        // And the friends, chosen among the conversations.
        home.setDestination(FriendsDestination)
        eventually { storage.getString("currentDestination") == "friends" }
        restart()
        eventually { device.home().getDestination() == FriendsDestination }
    }
}
