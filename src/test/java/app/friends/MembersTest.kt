package app.friends

import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.realtime.SocketManager
import app.storage.KeyValueStorage
import chat.stoat.ChatApplication
import device.Device
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ChatServer

/** A channel's member list, as Ann opens it from the home. */
@RunWith(RobolectricTestRunner::class)
class MembersTest {
    private val server = ChatServer().seed(File("stubs/server/seed.json")).start()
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

    @Test
    fun theMembersAreGroupedByTheirHoistedRolesAndBobsProfileOpensFromThem() {
        device.tap("Login button")
        device.type("string_7f1300d6", "ann@example.com")
        device.type("Login password", "correct horse")
        device.tap("Login submit")
        shows("Home")
        device.tap("Home")
        shows("general")
        device.tap("general")
        shows("Members")
        device.tap("Members")
        // Ann (online) under her hoisted role, Bob (offline) under the offline members.
        val offline = "Topbar channel filter offline — 1"
        shows("Moderators — 1", "ann", offline, "bob")
        val texts = device.texts()
        assertTrue(texts.toString(), texts.indexOf("ann") < texts.indexOf(offline) && texts.indexOf(offline) < texts.indexOf("bob"))
        device.tap("bob")
        shows("bob#0001", "Accept", "ID card")
    }

    /** Waits up to thirty seconds for the texts to show. */
    private fun shows(vararg texts: String) {
        val end = System.currentTimeMillis() + 30_000
        while (!device.texts().containsAll(texts.toList()) && System.currentTimeMillis() < end) device.waitFor(100)
        assertTrue(device.texts().toString(), device.texts().containsAll(texts.toList()))
    }
}
