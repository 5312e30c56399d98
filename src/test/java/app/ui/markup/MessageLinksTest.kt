package app.ui.markup

import android.content.ClipboardManager
import android.content.Intent
import app.ProgramRun
import app.chat2.ChannelRepository
import app.ratelimit.ApiClient
import app.eventually
import app.ratelimit.AppState
import app.realtime.ConnectionState
import app.realtime.SocketManager
import app.request
import app.sessionOf
import chat.stoat.activities.InviteActivity
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The links and mentions in a message, tapped in a channel's timeline (ImageEditViewModel kind 1); drawn as the device
 * draws (native graphics), so that a finger finds the words where they show.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessageLinksTest {
    private val program = ProgramRun(File("stubs/server/seed.json").readText())
    private val device = program.device

    @After
    fun stop() = program.stop()

    /** Ann signs in, opens general and sends [text] (made from the ids that the program holds), whose [words] show. */
    private fun send(words: String, text: () -> String) {
        program.opensGeneral()
        device.type("Message", text())
        device.tap("Send")
        val end = System.currentTimeMillis() + 10_000
        while (device.texts().none { words in it } && System.currentTimeMillis() < end) device.waitFor(100)
    }

    /** Another site's links open there (not in the program), even those whose path reads as a channel's or an invite's. */
    @Test
    fun anOutsideLinkOpensInTheSystemsView() {
        send("https://example.org/invite/NEWS") { "see https://example.org/channel/NEWS or https://example.org/invite/NEWS." }
        for (link in listOf("https://example.org/channel/NEWS", "https://example.org/invite/NEWS")) {
            device.touch(link)
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(listOf(Intent.ACTION_VIEW, link, null), listOf(intent?.action, intent?.dataString, intent?.`package`))
        }
    }

    /** An underscore inside a word before it (snake_case) starts no emphasis that would cut the link at its own. */
    @Test
    fun aLinkAfterAWordWithAnUnderscoreOpensWhole() {
        send("https://example.org/a_b") { "see my_page https://example.org/a_b" }
        device.touch("https://example.org/a_b")
        assertEquals("https://example.org/a_b", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    @Test
    fun anInviteLinkOpensInTheProgram() {
        send("https://app.example/invite/") {
            "join https://app.example/invite/" + runBlocking { ChannelRepository.createInvite(AppState.channels.values.single { it.name == "general" }.id!!) }
        }
        device.touch("https://app.example/invite/")
        assertTrue(device.activity is InviteActivity)
        // Nor does it open in the system's view besides.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aLinkToAnotherChannelOfTheServerOpensIt() {
        send("over there") {
            val random = AppState.channels.values.single { it.name == "random" }
            "[over there](https://server.example/server/${random.serverId}/channel/${random.id}) and back"
        }
        device.touch("over there")
        program.shows("random", "Message")
    }

    /** The channel left by a link, while the socket connected again, follows the reactions to what it held once back. */
    @Test
    fun theChannelLeftByALinkWhileTheSocketConnectedAgainFollowsReactionsOnceBack() {
        aLinkToAnotherChannelOfTheServerOpensIt()
        program.dropsTheSocket()
        eventually { SocketManager.connectionState() == ConnectionState.Connected }
        device.back()
        program.shows("over there and back")
        val general = AppState.channels.values.single { it.name == "general" }.id
        val sent = Json.parseToJsonElement(request("GET", AppState.currentToken, "/channels/$general/messages")).jsonArray.first().jsonObject["_id"]!!.jsonPrimitive.content
        request("PUT", AppState.currentToken, "/channels/$general/messages/$sent/reactions/%F0%9F%98%80", expected = 204)
        program.shows("over there and back", "😀", "1")
    }

    /**
     * Left by a link while away from its newest messages (at a quote's), the channel loads its newest page once back, as
     * the socket connected again meanwhile (whose Ready emptied the messages held), rather than showing none.
     */
    @Test
    fun aChannelAwayFromItsNewestLeftByALinkWhileTheSocketConnectedAgainLoadsItsNewestOnceBack() {
        program.opensGeneral()
        val general = AppState.channels.values.single { it.name == "general" }.id
        val random = AppState.channels.values.single { it.name == "random" }
        val link = "[over there](https://server.example/server/${random.serverId}/channel/${random.id}) and back"
        fun say(body: String) = Json.parseToJsonElement(request("POST", AppState.currentToken, "/channels/$general/messages", body)).jsonObject.getValue("_id").jsonPrimitive.content
        val old = say("{\"content\": \"$link\"}")
        repeat(60) { say("{\"content\": \"newer $it\"}") }
        say("{\"content\": \"about that\", \"replies\": [{\"id\": \"$old\", \"mention\": false}]}")
        // Opened again, the channel holds its newest page only, and the quote's message loads with those around it.
        device.back()
        device.tap("general")
        program.shows("about that")
        device.tap("> $link")
        program.shows("over there and back")
        device.touch("over there")
        program.shows("random", "Message")
        program.dropsTheSocket()
        // The Ready of the next connection empties the messages held.
        eventually { SocketManager.connectionState() == ConnectionState.Connected && AppState.messageCache.values.none { it.channelId == general } }
        device.back()
        val end = System.currentTimeMillis() + 30_000
        while (device.texts().none { it.startsWith("newer ") } && System.currentTimeMillis() < end) device.waitFor(100)
        assertTrue(device.texts().toString(), device.texts().any { it.startsWith("newer ") })
    }

    /** A link to the channel that is open takes its place: back then leaves it for the home, not for the same channel. */
    @Test
    fun aLinkToTheOpenChannelDoesNotDoubleIt() {
        send("right here") { "[right here](https://server.example/channel/" + AppState.channels.values.single { it.name == "general" }.id + ")" }
        device.touch("right here")
        device.waitFor(2_000)
        // A link without a message opens the channel at its newest, and no custom tab besides.
        assertTrue(device.texts().toString(), "Jump to present" !in device.texts())
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        device.back()
        program.shows("Server options", "general")
        assertTrue(device.texts().toString(), "Message" !in device.texts())
    }

    /** A message's copied link, sent once it is older than the timeline's first page, opens the channel at it. */
    @Test
    fun aCopiedLinkToAnOlderMessageOpensTheChannelAtIt() {
        send("https://server.example/server/") {
            val general = AppState.channels.values.single { it.name == "general" }.id
            fun say(text: String) = runBlocking {
                ApiClient.client.post(ApiClient.url("/channels/$general/messages")) { contentType(ContentType.Application.Json); setBody(mapOf("content" to text)) }
            }
            say("old one")
            program.shows("old one")
            device.press("old one")
            device.tap("Copy link")
            repeat(60) { say("newer $it") }
            program.shows("newer 59")
            RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        }
        assertTrue("old one" !in device.texts())
        device.touch("https://server.example/server/")
        program.shows("old one")
    }

    /** A channel that one cannot see is not opened: the channel with the link stays, not an empty screen. */
    @Test
    fun aLinkToAChannelOfAServerOneIsNotInOpensNothing() {
        val carol = sessionOf("carol@example.com", "hunter two")
        val created = Json.parseToJsonElement(request("POST", carol, "/servers/create", "{\"name\": \"Book club\"}")).jsonObject
        val channel = created.getValue("channels").jsonArray[0].jsonObject.getValue("_id").jsonPrimitive.content
        request("POST", carol, "/channels/$channel/messages", "{\"content\": \"members only\"}")
        send("elsewhere") { "[elsewhere](https://server.example/channel/$channel)" }
        device.touch("elsewhere")
        device.waitFor(2_000)
        assertTrue(device.texts().toString(), "elsewhere" in device.texts() && "members only" !in device.texts())
    }

    @Test
    fun aMentionOfAChannelOpensIt() {
        send("#random") { "see <#" + AppState.channels.values.single { it.name == "random" }.id + ">" }
        device.touch("#random")
        program.shows("random", "Message")
    }

    @Test
    fun aMentionOfAChannelThatIsNotThereOpensNothing() {
        send("#ABC123") { "see <#ABC123>" }
        device.touch("ABC123")
        device.waitFor(2_000)
        assertTrue(device.texts().toString(), device.texts().any { "#ABC123" in it })
    }

    @Test
    fun aMentionOpensTheProfile() {
        send("@bob") { "hi <@" + AppState.users.values.single { it.username == "bob" }.id + ">" }
        device.touch("@bob")
        program.shows("bob", "Close")
    }

    /** A server's own emoji, sent through the emoji panel, shows as its picture under its name, not as its id. */
    @Test
    fun aServersOwnEmojiShowsAsItsPicture() {
        send("hi") { "hi" }
        device.tap("Emoji")
        device.tap("wave")
        device.back()
        device.tap("Send")
        program.shows(":wave:", "wave")
        val wave = AppState.emojis.values.single { it.name == "wave" }.id
        assertTrue(device.texts().toString(), device.texts().none { ":$wave:" in it })
    }
}
