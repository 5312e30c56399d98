package app.community

import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.realtime.SocketManager
import app.storage.KeyValueStorage
import chat.stoat.ChatApplication
import device.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ChatServer

/** The home (the first commit's channel drawer) as a signed-in user reaches it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val server = ChatServer().seed(
        """{"accounts": [{"email": "a@x.test", "password": "pa", "username": "amy"}, {"email": "b@x.test", "password": "pb", "username": "ben"}],
            "servers": [{"name": "Home", "owner": "a@x.test", "members": ["a@x.test", "b@x.test"], "channels": ["general", "random"],
            "categories": [{"title": "Off topic", "channels": ["random"]}]}]}""",
    ).start()
    private val device = run {
        val app = RuntimeEnvironment.getApplication() as ChatApplication
        AppState.clear()
        KeyValueStorage(app).putString(ApiClient.API_URL_KEY, server.url)
        app.onCreate()
        Device().apply { waitFor() }
    }

    @After
    fun stop() {
        device.close()
        SocketManager.disconnect()
        server.stop()
    }

    private fun logIn(email: String, password: String) {
        device.tap("Login button")
        device.type("string_7f1300d6", email)
        device.type("Login password", password)
        device.tap("Login submit")
    }

    /** Waits up to thirty seconds for the texts to show (or, with [shown] false, to go). */
    private fun shows(vararg texts: String, shown: Boolean = true) {
        val end = System.currentTimeMillis() + 30_000
        while (texts.any { (it in device.texts()) != shown } && System.currentTimeMillis() < end) device.waitFor(100)
        assertTrue(device.texts().toString(), texts.all { (it in device.texts()) == shown })
    }

    private fun namesShown(vararg names: String) = device.texts().filter { it in names }

    @Test
    fun theRailListsTheServersAndTheOneTappedShowsItsChannelsUnderTheirCategories() {
        logIn("a@x.test", "pa")
        shows("Home", "Conversations", "Friends")
        device.tap("Home")
        // The channels in no category come first; a tap on a category folds its channels away and back.
        assertEquals(listOf("Home", "Home", "general", "Off topic", "random"), namesShown("Home", "general", "Off topic", "random"))
        device.tap("Off topic")
        shows("random", shown = false)
        device.tap("Off topic")
        shows("random")
    }

    @Test
    fun aTappedChannelOpensItsTimelineAndBackShowsTheSameServer() {
        logIn("a@x.test", "pa")
        shows("Home")
        device.tap("Home")
        device.tap("general")
        shows("Message", "Send")
        device.back()
        shows("general", "random")
    }

    @Test
    fun aCreatedServerIsJoinedByAnotherAccountThroughItsInvite() {
        logIn("a@x.test", "pa")
        shows("Add a server")
        device.tap("Add a server")
        device.tap("Create server")
        device.type("Server name", "Book club")
        device.tap("Create server")
        shows("General", "Message")
        device.back()
        // The servers show in the order they were made.
        shows("Book club")
        assertEquals(listOf("Home", "Book club"), namesShown("Home", "Book club").take(2))
        device.tap("Server options")
        device.tap("Invite people")
        val end = System.currentTimeMillis() + 10_000
        while (device.texts().none { it.startsWith("Invite copied: ") } && System.currentTimeMillis() < end) device.waitFor(100)
        val link = device.texts().single { it.startsWith("Invite copied: ") }.removePrefix("Invite copied: ")
        device.back()
        device.tap("Settings")
        device.tap("Log out")

        logIn("b@x.test", "pb")
        shows("Add a server")
        device.tap("Add a server")
        device.tap("Join a server")
        device.type("Invite code or link", "NOCODE")
        device.tap("Join a server")
        shows("The invite could not be used")
        device.type("Invite code or link", link)
        device.tap("Join a server")
        shows("Book club", "General")
        assertEquals(setOf("Home", "Book club"), AppState.servers.values.map { it.name }.toSet())
    }

    @Test
    fun aLeftServerGoesFromTheRail() {
        logIn("b@x.test", "pb")
        shows("Home")
        device.tap("Home")
        device.tap("Server options")
        device.tap("Leave")
        shows("Home", shown = false)
        assertEquals(emptyList<String>(), AppState.servers.values.map { it.name })
    }
}
