/*
 * Drives ChannelViewModel and its ChannelUpdateTask and ChannelMuteTask against a ChatServer
 * seeded with two members of one server. Construction configures ApiClient, signs in as the owner
 * and loads the server's only channel into the model, found through the socket's Ready data. Each
 * test then changes the channel through the model and reads it back with a direct GET. The tasks
 * are invoked and awaited directly. The icon picks run in the background and are polled until the
 * server reflects them and isLoading is false.
 */
package app.channel

import android.net.Uri
import app.data.Channel
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.realtime.SocketManager
import common.MfaApi
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readRawBytes
import java.io.File
import kotlinx.coroutines.runBlocking
import app.eventually
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ChatServer

/** Editing a channel through its view model against the server stand-in: the icon, and the server's errors. */
@RunWith(RobolectricTestRunner::class)
class ChannelEditTest {
    private val server = ChatServer().seed(
        """{"accounts": [{"email": "a@x.test", "password": "pa", "username": "ann"}, {"email": "b@x.test", "password": "pb", "username": "bob"}],
            "servers": [{"name": "Home", "owner": "a@x.test", "members": ["a@x.test", "b@x.test"], "channels": ["general"]}]}""",
    ).start()
    private val model = ChannelViewModel(RuntimeEnvironment.getApplication())

    /**
     * Order matters here: the client must point at the server before the login, and the token must
     * be saved before the socket connects and the channel is fetched.
     */
    init {
        ApiClient.configure(server.url)
        AppState.clear()
        runBlocking { AppState.saveSessionToken(MfaApi.login("a@x.test", "pa").session!!.sessionToken) }
        // The model starts from the channel as the server's GET returns it, not as the Ready data
        // held it.
        model.channelInfo.value = fetch(serverChannelId())
    }

    @After
    fun stop() {
        SocketManager.disconnect()
        server.stop()
    }

    /** The seed's only server channel, as the socket's Ready frame brings it. */
    private fun serverChannelId(): String {
        SocketManager.connect()
        // Waits for the Ready data to fill AppState's channels.
        eventually { AppState.channels.isNotEmpty() }
        return AppState.channels.values.single { it.serverId != null }.id!!
    }

    private fun fetch(id: String): Channel = runBlocking {
        ApiClient.json.decodeFromString(Channel.serializer(), ApiClient.client.get(ApiClient.endpoint("/channels/$id")).bodyAsText())
    }

    @Test
    fun anIconIsUploadedThenCleared() {
        val id = model.currentChannelInfo()!!.id!!
        val picked = File.createTempFile("icon", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        model.pickIcon(Uri.fromFile(picked))
        // Two conditions are waited for: the icon on the server and the model's loading flag back
        // off. This way the next step does not start mid-upload.
        eventually { fetch(id).icon != null && !model.isLoading.value }
        val icon = fetch(id).icon!!
        // Channel icons are stored under the icons tag.
        assertEquals("icons", icon.tag)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), runBlocking {
            ApiClient.client.get("https://chat.example/autumn/icons/${icon.id}").readRawBytes()
        })

        // A null Uri clears the icon.
        model.pickIcon(null)
        eventually { fetch(id).icon == null && !model.isLoading.value }
    }

    @Test
    fun theServersErrorIsShown() = runBlocking {
        model.channelInfo.value = Channel(id = "missing", name = "gone")
        model.channelName.value = "renamed"
        // The task suspends until the update ends, so the error can be checked right after it.
        ChannelUpdateTask(model)()
        assertEquals("NotFound", model.errorMessage.value)
        // A failed update leaves the channel as it was.
        assertEquals("gone", model.currentChannelInfo()!!.name)
    }

    /** Saved, a name is the one that the next save compares with: taken back, it is saved again. */
    @Test
    fun aNameSavedThenTakenBackIsSavedAgain() = runBlocking {
        val id = model.currentChannelInfo()!!.id!!
        model.channelName.value = "renamed"
        // Trace: the model holds general, and this save sends renamed. If the next save still
        // compared with general, it would find no change and send nothing, leaving renamed on the
        // server, which the assertion rules out.
        ChannelUpdateTask(model)()
        model.channelName.value = "general"
        ChannelUpdateTask(model)()
        assertEquals("general", fetch(id).name)
    }

    @Test
    fun aMutedChannelIsUnmutedByTheNextToggle() = runBlocking {
        val id = model.currentChannelInfo()!!.id!!
        ChannelMuteTask(model)()
        // Two toggles starting from unmuted: the first mutes and the second unmutes, so muted
        // reads false rather than null.
        ChannelMuteTask(model)()
        assertEquals(false, fetch(id).muted)
    }

    /** A mute is the muter's own: the others' channel is not muted. */
    @Test
    fun aMuteIsOnlyTheOwnOfWhoeverMutedIt() = runBlocking {
        val id = model.currentChannelInfo()!!.id!!
        ChannelMuteTask(model)()
        assertEquals(true, fetch(id).muted)
        // Switching the saved token to bob makes the next fetch his view of the same channel.
        AppState.saveSessionToken(MfaApi.login("b@x.test", "pb").session!!.sessionToken)
        assertEquals(null, fetch(id).muted)
    }
}
