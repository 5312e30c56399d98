package app.ui.actions

import androidx.compose.runtime.mutableStateOf
import app.data.ChatMessage
import app.id.ChannelDestination
import app.input.ChannelInputState
import app.navigation.ErrorEvent
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.realtime.SocketManager
import app.repository.ChannelRepositories
import kotlinx.coroutines.CoroutineStart
import common.MfaApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import server.ChatServer

/** Creating a server, and leaving one through the app's leave action: the server goes from the state, and the others are told. */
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

    private fun connectAs(email: String, password: String) = runBlocking {
        ApiClient.configure(server.url)
        AppState.clear()
        AppState.saveSessionToken(MfaApi.login(email, password).session!!.sessionToken)
        SocketManager.connect()
        withTimeout(10_000) { while (AppState.servers.isEmpty()) kotlinx.coroutines.delay(20) }
    }

    @Test
    fun aMemberLeavesAndTheServerIsGone() = runBlocking {
        connectAs("b@x.test", "pb")
        val home = AppState.servers.keys.single()
        LeaveServerSuspendLambda(home, mutableStateOf(false)).invoke(this)
        withTimeout(10_000) { while (AppState.servers.isNotEmpty()) kotlinx.coroutines.delay(20) }
        assertFalse(AppState.channels.values.any { it.brandId == home })
    }

    @Test
    fun theOthersAreToldUnlessTheUserLeavesSilently() = runBlocking {
        connectAs("a@x.test", "pa")
        val home = AppState.servers.keys.single()
        val left = async { withTimeout(10_000) { SocketManager.events.first { it is ChatMessage } as ChatMessage } }
        val bob = MfaApi.login("b@x.test", "pb").session!!.sessionToken
        val ann = AppState.currentToken
        AppState.saveSessionToken(bob)
        LeaveServerSuspendLambda(home, mutableStateOf(false)).invoke(this)
        AppState.saveSessionToken(ann)
        assertEquals("user_left", left.await().systemType)
    }

    @Test
    fun aNewServerOpensItsFirstChannelAndABlankNameFails() = runBlocking {
        connectAs("b@x.test", "pb")
        val opened = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { ChannelRepositories.events.first { it is ErrorEvent } } }
        var created = false
        val failed = mutableStateOf(false)
        CreateServerLambda(ChannelInputState("Book club"), { created = true }, failed).invoke(this)
        assertTrue(created)
        val channelId = ((opened.await() as ErrorEvent).channelId as ChannelDestination).channelId
        withTimeout(10_000) { while (AppState.channels[channelId] == null) kotlinx.coroutines.delay(20) }
        assertEquals("Book club", AppState.servers[AppState.channels[channelId]!!.brandId]!!.name)

        CreateServerLambda(ChannelInputState(" "), { created = false }, failed).invoke(this)
        assertTrue(created && failed.value)
    }
}
