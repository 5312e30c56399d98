/*
 * Seeds two accounts that share one server and connects the socket as the first account. The
 * second account then leaves through LeaveServerSuspendLambda while AppState briefly holds its
 * token. The first test waits on the socket's event flow for the system message that the leave
 * produces. The second reloads the channel's page through ChannelMessagesLoader and checks that
 * the leave comes back as a SystemMessage. Each test ends by disconnecting the socket and stopping
 * the server.
 */
package app.ui.actions

import androidx.compose.runtime.mutableStateOf
import app.chat.ChannelMessagesLoader
import app.chat.ChatViewModel
import app.chat.SystemMessage
import app.data.ChatMessage
import app.eventually
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.realtime.SocketManager
import app.storage.KeyValueStorage
import common.MfaApi
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ChatServer

/** Leaving a server through the app's leave action: the others are told. */
// Robolectric gives the main thread that the Ready is applied on.
@RunWith(RobolectricTestRunner::class)
class LeaveServerTest {
    private val server = ChatServer().seed(
        """{"accounts": [{"email": "a@x.test", "password": "pa", "username": "ann"},
                         {"email": "b@x.test", "password": "pb", "username": "bob"}],
            "servers": [{"name": "Home", "owner": "a@x.test", "members": ["a@x.test", "b@x.test"], "channels": ["general"]}]}""",
    ).start()

    @After
    fun stop() {
        SocketManager.disconnect()
        server.stop()
    }

    /**
     * Configures the client and clears state each time, then waits until the socket has delivered
     * the servers.
     */
    private fun connectAs(email: String, password: String) = runBlocking {
        ApiClient.configure(server.url)
        AppState.clear()
        AppState.saveSessionToken(MfaApi.login(email, password).session!!.sessionToken)
        SocketManager.connect()
        eventually({ "the servers" }) { AppState.servers.isNotEmpty() }
    }

    @Test
    fun theOthersAreToldUnlessTheUserLeavesSilently() = runBlocking {
        connectAs("a@x.test", "pa")
        val home = AppState.servers.keys.single()
        // Frames are handed on on the main thread, which eventually runs; the collector takes them there.
        val left = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { SocketManager.events.first { it is ChatMessage } as ChatMessage } }
        val bob = MfaApi.login("b@x.test", "pb").session!!.sessionToken
        val ann = AppState.currentToken
        // The second account's token is saved only around the leave call, and the first account's
        // token is restored right after.
        AppState.saveSessionToken(bob)
        LeaveServerSuspendLambda(home, mutableStateOf(false)).invoke(this)
        AppState.saveSessionToken(ann)
        eventually({ "the leave's message" }) { left.isCompleted }
        // By this point the job has completed, so await returns the collected message at once.
        assertEquals("user_left", left.await().systemType)
    }

    /** The channel's pages keep the leave as the system's message, as the event told it, not as an empty one by the user. */
    @Test
    fun theLeaveLoadsAgainAsASystemMessage() = runBlocking {
        connectAs("a@x.test", "pa")
        val home = AppState.servers.keys.single()
        val ann = AppState.currentToken
        AppState.saveSessionToken(MfaApi.login("b@x.test", "pb").session!!.sessionToken)
        LeaveServerSuspendLambda(home, mutableStateOf(false)).invoke(this)
        AppState.saveSessionToken(ann)
        val model = ChatViewModel(KeyValueStorage(RuntimeEnvironment.getApplication()))
        // A new view model loads the server's first channel from the server, so the message
        // checked comes from the page and not from the socket.
        ChannelMessagesLoader(AppState.servers[home]!!.channelIds!!.first(), null, null, null, false, model, false).load()
        // The as? cast gives null for a message that is not a SystemMessage, which fails the
        // comparison.
        assertEquals("user_left", (model.messages.first() as? SystemMessage)?.message?.systemType)
    }
}
