/*
 * Feeds raw socket frames to SocketManager.handle and checks how they change AppState and what
 * reaches the events flow. Each test starts from a cleared state filled by one Ready frame. Later
 * frames build on the state left by earlier ones. The last test checks that a root answering 502
 * with a page ends the connection disconnected, with no uncaught exception.
 */
package app.realtime

import app.event.ChannelStartTypingFrame
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

// Robolectric gives the main thread that a Ready is applied on.
@RunWith(RobolectricTestRunner::class)
class SocketManagerTest {
    /**
     * Two users, one server S1 with text channel C1 and role R1, a direct message D1 between the
     * two users, and an emoji E1 of S1.
     */
    private val ready = """{"type":"Ready","users":[{"_id":"U1","username":"ann"},{"_id":"U2","username":"bob"}],
        "servers":[{"_id":"S1","name":"Home","description":"ours","channels":["C1"],"roles":{"R1":{"name":"Mod","colour":"red"}}}],
        "channels":[{"_id":"C1","channel_type":"TextChannel","name":"general","server":"S1"},{"_id":"D1","channel_type":"DirectMessage","recipients":["U1","U2"]}],
        "emojis":[{"_id":"E1","name":"wave","parent":{"type":"Server","id":"S1"}}]}"""

    @Before
    fun signIn() = runBlocking {
        // Clearing first stops one test's frames from leaking into the next through the shared
        // AppState.
        AppState.clear()
        SocketManager.handle(ready)
    }

    @Test
    fun readyFillsTheState() {
        assertEquals(setOf("U1", "U2"), AppState.users.keys)
        assertEquals("Home", AppState.servers["S1"]?.name)
        assertEquals(setOf("C1", "D1"), AppState.channels.keys)
        assertEquals("wave", AppState.emojis["E1"]?.name)
    }

    @Test
    fun serverEventsChangeTheState() = runBlocking {
        SocketManager.handle("""{"type":"ServerCreate","id":"S2","server":{"_id":"S2","name":"New","channels":["C2"]},"channels":[{"_id":"C2","server":"S2"}]}""")
        assertEquals("S2", AppState.channels["C2"]?.brandId)

        // Fields in data are merged and fields in clear are emptied. Fields in neither keep their
        // values, so channelIds stays [C1].
        SocketManager.handle("""{"type":"ServerUpdate","id":"S1","data":{"name":"Renamed"},"clear":["Description"]}""")
        assertEquals("Renamed", AppState.servers["S1"]?.name)
        assertNull(AppState.servers["S1"]?.description)
        assertEquals(listOf("C1"), AppState.servers["S1"]?.channelIds)

        // Role updates merge the same way: colour becomes blue while the name Mod stays.
        SocketManager.handle("""{"type":"ServerRoleUpdate","id":"S1","role_id":"R1","data":{"colour":"blue"}}""")
        assertEquals("Mod", AppState.servers["S1"]?.roles?.get("R1")?.name)
        assertEquals("blue", AppState.servers["S1"]?.roles?.get("R1")?.colour)

        SocketManager.handle("""{"type":"ServerMemberJoin","id":"S1","user":"U2"}""")
        assertNotNull(AppState.members.lookup("S1", "U2"))

        // Deleting S1 also drops its channel C1 and its member U2, which leaves channels {C2, D1}.
        SocketManager.handle("""{"type":"ServerDelete","id":"S1"}""")
        assertNull(AppState.servers["S1"])
        assertNull(AppState.channels["C1"])
        assertNull(AppState.members.lookup("S1", "U2"))

        SocketManager.handle("""{"type":"ChannelDelete","id":"D1"}""")
        assertEquals(setOf("C2"), AppState.channels.keys)
    }

    @Test
    fun typingIsHandedOnAndUnknownFramesAreSkipped() = runBlocking {
        val next = async { SocketManager.events.first() }
        // yield lets the async block start collecting before any frame is handled. The unknown
        // frame comes first, so getting the typing frame as the first event shows the unknown one
        // produced none.
        yield()
        SocketManager.handle("""{"type":"SomethingNew","id":"x"}""")
        SocketManager.handle("""{"type":"ChannelStartTyping","id":"C1","user":"U2"}""")
        assertEquals(ChannelStartTypingFrame(id = "C1", user = "U2"), next.await())
    }

    /** A server whose root answers with a page (a proxy's error) fails the connection as a drop does, with no crash. */
    @Test
    fun aRootThatAnswersWithAPageLeavesTheSocketDownWithoutACrash() {
        val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> exchange.sendResponseHeaders(502, 0); exchange.responseBody.use { it.write("<html>Bad Gateway</html>".toByteArray()) } }
            start()
        }
        ApiClient.configure("http://127.0.0.1:${proxy.address.port}")
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are recorded rather than ending the run. The finally
        // block restores the handler and the address even if connect throws.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // join waits until the connection attempt has ended.
            runBlocking { SocketManager.connect().join() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            ApiClient.configure(null)
            proxy.stop(0)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(ConnectionState.Disconnected, SocketManager.connectionState())
    }
}
