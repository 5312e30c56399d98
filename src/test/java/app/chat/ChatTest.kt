/*
 * Drives one channel's timeline end to end. One account signs in as the app's user, the events
 * socket connects, and the channel named general is selected. A second account posts, edits and
 * deletes through its own HTTP client, so those changes reach the model only through the socket.
 * Tests load pages with ChannelMessagesLoader, start ConversationLoader (and ChannelStartLambda)
 * on a Main-dispatcher scope, and idle the Robolectric main looper so those coroutines run. They
 * then poll with eventually until contents() shows the expected order, newest first. Property
 * initializers and the init block run in declaration order, so the server is up and bobToken
 * obtained before the app's own session is saved.
 */
package app.chat

import android.os.Looper
import api.RecoveryCodeRequest
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.realtime.SocketManager
import app.storage.KeyValueStorage
import common.MfaApi
import events.ChannelEventBus
import events.MessageEvent
import events.ReplyRequest
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.delete
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.eventually
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replies.PendingReply
import server.ChatServer

/** A channel's timeline through the chat's view model, its loader, sender and event handler, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Declared first so that the server is seeded and running before bobToken and the init block
     * use its url.
     */
    private val server = ChatServer().seed(File("stubs/server/seed.json")).start()
    private val model = ChatViewModel(KeyValueStorage(RuntimeEnvironment.getApplication()))
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Configures ApiClient with the server's url, then signs the second account in: its login
     * yields an mfa ticket rather than a session, so the ticket is verified with a recovery code
     * to get the session token; each !! fails the setup if a step returns the other kind of
     * result.
     */
    private val bobToken = run {
        ApiClient.configure(server.url)
        runBlocking {
            val ticket = MfaApi.login("bob@example.com", "battery staple").mfa!!.ticket
            MfaApi.verifyRecovery(ticket, RecoveryCodeRequest("aaaa-bbbb")).session!!.sessionToken
        }
    }

    /**
     * AppState is cleared before the first account's token is saved, so no earlier sign-in carries
     * into this test; the socket connects only after that save.
     */
    init {
        AppState.clear()
        runBlocking {
            AppState.saveSessionToken(MfaApi.login("ann@example.com", "correct horse").session!!.sessionToken)
        }
        SocketManager.connect()
        // The channels arrive with Ready, in one snapshot that may apply after selfId is set.
        eventually { AppState.channels.values.any { it.name == "general" } && SocketManager.session != null }
        // single fails the setup if no channel, or more than one, is named general.
        model.channelId.value = AppState.channels.values.single { it.name == "general" }.id
    }

    @After
    fun stop() {
        // The test's coroutines are cancelled before the client, socket and server they use are
        // closed.
        scope.cancel()
        bob.close()
        SocketManager.disconnect()
        server.stop()
    }

    /** Bob's own client: the app's client signs every request with the signed-in user's token. */
    private val bob = HttpClient(OkHttp)

    /** Bob writes in the open channel and returns the message's id. */
    private fun bobSays(content: String): String = runBlocking {
        // This client is not the app's ApiClient, so the second account's token goes into the
        // session header by hand; the checked body is decoded as a ChatMessage and its id returned
        // for later edits, deletes or replies.
        val response = bob.post("${server.url}/channels/${model.channelId.value}/messages") {
            header(ApiClient.SESSION_HEADER, bobToken)
            contentType(ContentType.Application.Json)
            setBody("""{"content": "$content"}""")
        }
        ApiClient.json.decodeFromString(app.data.ChatMessage.serializer(), ApiClient.checkedBody(response)).id!!
    }

    /**
     * Flattens the timeline, newest first as the model holds it, into strings without date
     * dividers, prefixing unsent entries so one assertEquals checks both order and send state;
     * e.g. a refused send of lost reads "failed lost".
     */
    private fun contents() = model.messages.filter { it !is DateDivider }.map {
        when (it) {
            is RegularMessage -> it.message.content
            is ProspectiveMessage -> "pending " + it.message.content
            is FailedMessage -> "failed " + it.message.content
            else -> it.toString()
        }
    }

    @Test
    fun theTimelineLoadsSendsAndFollowsEdits() {
        val first = bobSays("one")
        bobSays("two")
        // The first page is loaded directly; it holds both messages and reaches the channel's
        // start, so reachedOldest is set.
        runBlocking { ChannelMessagesLoader(model.channelId.value, null, null, null, false, model, false).load() }
        assertEquals(listOf("two", "one"), contents())
        assertTrue(model.reachedOldest.value)

        // Idling the main looper lets the started collectors run to their first suspension, so
        // they are listening before the send.
        ConversationLoader(model)(scope)
        shadowOf(Looper.getMainLooper()).idle()
        // The draft is set first so the assertion below shows that a send empties it.
        model.setDraft("hello")
        runBlocking { model.sendMessage("hello", emptyList()) }
        assertEquals("", model.draft.value)
        // eventually re-reads contents until the sent message stands at the top as a
        // RegularMessage, no longer pending, and authored by the signed-in user.
        eventually(::contents) { contents() == listOf("hello", "two", "one") }
        assertEquals(AppState.selfId, (model.messages[0] as RegularMessage).message.authorId)

        runBlocking {
            // The second account edits the first message; the change reaches the model only
            // through the events socket, hence the polling after it.
            bob.patch("${server.url}/channels/${model.channelId.value}/messages/$first") {
                header(ApiClient.SESSION_HEADER, bobToken)
                contentType(ContentType.Application.Json)
                setBody("""{"content": "one, edited"}""")
            }
        }
        eventually(::contents) { contents() == listOf("hello", "two", "one, edited") }
        runBlocking {
            bob.delete("${server.url}/channels/${model.channelId.value}/messages/$first") {
                header(ApiClient.SESSION_HEADER, bobToken)
            }
        }
        eventually(::contents) { contents() == listOf("hello", "two") }
    }

    @Test
    fun aSendThatTheServerRefusesLeavesAFailedMessage() {
        // In random nothing has been loaded, so with the server stopped the refused send is the
        // timeline's only entry and stays there as failed.
        model.channelId.value = AppState.channels.values.single { it.name == "random" }.id
        server.stop()
        runBlocking { model.sendMessage("lost", emptyList()) }
        assertEquals(listOf("failed lost"), contents())
    }

    @Test
    fun aReplyGoesWithTheMessageAndEditingStartsFromItsText() {
        val question = bobSays("question")
        runBlocking { ChannelMessagesLoader(model.channelId.value, null, null, null, false, model, false).load() }
        ChannelStartLambda(scope, model).start()
        ConversationLoader(model)(scope)
        shadowOf(Looper.getMainLooper()).idle()

        // A ReplyRequest on the bus adds a PendingReply for that message with its second field
        // false; sending with the pending ids empties the list at once, before the sent message
        // arrives.
        runBlocking { ChannelEventBus.flow.emit(ReplyRequest(question)) }
        eventually { model.replies.isNotEmpty() }
        assertEquals(PendingReply(question, false), model.replies.single())
        runBlocking { model.sendMessage("answer", model.replies.map { it.id }) }
        assertTrue(model.replies.isEmpty())
        eventually(::contents) { contents() == listOf("answer", "question") }
        val answer = (model.messages[0] as RegularMessage).message
        assertEquals(listOf(question), answer.replies)

        // A MessageEvent for one's own message starts an edit: the editing id becomes that
        // message's and the draft takes its text.
        runBlocking { ChannelEventBus.flow.emit(MessageEvent(answer.id)) }
        eventually { model.editingMessageId.value == answer.id }
        assertEquals("answer", model.draft.value)

        // Another's message cannot be edited: the refused edit stays in the field.
        runBlocking { ChannelEventBus.flow.emit(MessageEvent(question)) }
        eventually { model.editingMessageId.value == question }
        runBlocking { model.sendEdit() }
        assertEquals(question to "question", model.editingMessageId.value to model.draft.value)
    }

    @Test
    fun aMessageThatAPageLoadsWhileItsEventIsHandledShowsOnce() {
        bobSays("once")
        runBlocking { ChannelMessagesLoader(model.channelId.value, null, null, null, false, model, false).load() }
        // The loaded page is kept and the timeline emptied, so the handler below finds no copy of
        // the message; the page is put back while the handler is suspended, and exactly one "once"
        // must remain.
        val page = model.messages.toList()
        model.updateMessages(emptyList())
        // The event finds the timeline empty, then waits for the author's membership while the page arrives.
        val job = scope.launch { ChannelEventHandler(model).handle((page.first { it is RegularMessage } as RegularMessage).message) }
        // Idling runs the launched handler up to where it suspends, so the page is restored in the
        // middle of its handling.
        shadowOf(Looper.getMainLooper()).idle()
        model.updateMessages(page)
        eventually { job.isCompleted }
        assertEquals(listOf("once"), contents())
    }
}
