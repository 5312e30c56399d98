/*
 * Runs the app on a Robolectric device through ProgramRun, with the shared seed edited so that
 * random is age-gated and carol has the longest allowed name. Ann acts through taps on the device,
 * while Bob and Carol act through direct HTTP calls with their own session tokens. Results are
 * checked by polling device texts, semantics nodes and the server's message JSON. Most tests begin
 * with openGeneral, which logs in and opens general. Helpers such as bobSays, react, gone and
 * loadFails write, react, wait for a text to vanish and wait for a failed load. Some tests stop
 * and restart the server, drop the socket or leave for the channel's info screen, then check what
 * the timeline catches up on return.
 */
package app.chat

import android.content.ClipboardManager
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ProgramRun
import app.data.ChannelType
import app.eventually
import app.request
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.sessionOf
import common.MfaApi
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.util.Date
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import server.ChatServer

/** A channel's screen as a user reaches it from the start (the first commit's parts), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChannelScreenTest {
    // The seed's server, whose channel random asks for an age gate, and Carol under a name as long as a name may be.
    private val program = ProgramRun(
        File("stubs/server/seed.json").readText().replace("\"emojis\"", "\"nsfw\": [\"random\"], \"emojis\"")
            .replace("\"username\": \"carol\"", "\"username\": \"$longName\""),
    )
    /**
     * Kept as a field so that tests can stop and start the server mid-test.
     */
    private val server = program.server
    private val device = program.device

    @After
    fun stop() = program.stop()

    private fun openGeneral(): String {
        program.opensGeneral()
        // The id is looked up after opensGeneral, once AppState holds the channels.
        return AppState.channels.values.single { it.name == "general" }.id!!
    }

    /**
     * Bob's account asks for MFA, so his session comes from a recovery code on the login's ticket.
     * Being lazy, it is made at most once per test instance, on first use.
     */
    private val bobToken by lazy {
        runBlocking { MfaApi.verifyRecovery(MfaApi.login("bob@example.com", "battery staple").mfa!!.ticket, api.RecoveryCodeRequest("aaaa-bbbb")) }
            .session!!.sessionToken
    }

    /** Bob writes in a channel; the message's id. */
    private fun bobSays(channel: String, body: String): String {
        // The request goes over a plain HttpURLConnection with Bob's session header, apart from
        // the app's client. Reading the response sends the body, and the new message's _id is
        // returned.
        return (URL(ApiClient.url("/channels/$channel/messages")).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty(ApiClient.SESSION_HEADER, bobToken)
            setRequestProperty("Content-Type", "application/json")
            outputStream.write(body.toByteArray())
            Json.parseToJsonElement(inputStream.bufferedReader().readText()).jsonObject["_id"]!!.jsonPrimitive.content
        }
    }

    private fun gone(text: String) {
        // Polls every 100 ms for up to ten seconds, then asserts, with the screen's texts as the
        // failure message. Texts are compared whole, so gone("one") is not held up by "one,
        // edited".
        val end = System.currentTimeMillis() + 10_000
        while (text in device.texts() && System.currentTimeMillis() < end) device.waitFor(100)
        assertTrue(device.texts().toString(), text !in device.texts())
    }

    /** Sends Bob's PATCH of [path] with the JSON [body], as his device does (the `request` helper cannot send PATCH). */
    private fun bobPatches(path: String, body: String) = runBlocking {
        // A separate OkHttp client is used, with Bob's token set on it explicitly.
        HttpClient(OkHttp).patch(ApiClient.url(path)) {
            header(ApiClient.SESSION_HEADER, bobToken)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
    }

    /** Edits a message of Bob's to [content]. */
    private fun bobEdits(channel: String, message: String, content: String) =
        bobPatches("/channels/$channel/messages/$message", "{\"content\": \"$content\"}")

    /** Adds (or, with DELETE, takes away) the reaction [emoji] to a message with the session [token], as another device does. */
    private fun react(channel: String, message: String, token: String, emoji: String, method: String = "PUT") =
        request(method, token, "/channels/$channel/messages/$message/reactions/" + java.net.URLEncoder.encode(emoji, "UTF-8"), expected = 204)

    /**
     * Reads the first message in the list, the newest, and returns its reactions object, which is
     * null when it has none.
     */
    private fun reactions(channel: String) = runBlocking {
        Json.parseToJsonElement(ApiClient.client.get(ApiClient.url("/channels/$channel/messages")).bodyAsText()).jsonArray.first().jsonObject["reactions"]
    }

    @Test
    fun anotherAccountsMessageArrivesUnderItsDayAndTakesAReactionThatIsListedAndTakenAway() {
        val general = openGeneral()
        bobSays(general, "{\"content\": \"lunch?\"}")
        // The date is today's in the default date format, the form the day's divider takes.
        program.shows("lunch?", "bob", DateFormat.getDateInstance().format(Date()))
        device.press("lunch?")
        device.tap("Add reaction")
        device.tap("😀")
        program.shows("😀", "1")
        // Reactions map each emoji to the ids of the users who reacted with it; here there is only
        // Ann.
        assertEquals(listOf(AppState.selfId), reactions(general)!!.jsonObject["😀"]!!.jsonArray.map { it.jsonPrimitive.content })
        // A long press on a reaction lists who reacted with it.
        device.press("😀")
        program.shows("ann")
        device.tap("Close sheet")
        gone("ann")
        // A tap on one's own reaction takes it away, leaving no reactions key at all.
        device.tap("😀")
        gone("😀")
        assertEquals(null, reactions(general))
    }

    @Test
    fun aMessageWrittenInAnotherChannelDoesNotShowInTheOpenOne() {
        val general = openGeneral()
        // This message goes to random, so only the second one should appear in general.
        bobSays(AppState.channels.values.single { it.name == "random" }.id!!, "{\"content\": \"elsewhere\"}")
        bobSays(general, "{\"content\": \"here\"}")
        program.shows("here")
        assertTrue(device.texts().toString(), "elsewhere" !in device.texts())
    }

    @Test
    fun aDaysDividerShowsAboveItsFirstMessage() {
        val general = openGeneral()
        bobSays(general, "{\"content\": \"first today\"}")
        bobSays(general, "{\"content\": \"second today\"}")
        val today = DateFormat.getDateInstance().format(Date())
        program.shows("first today", "second today", today)
        // The divider's bottom lies at or above the first message's top.
        assertTrue(device.bounds(today).bottom <= device.bounds("first today").top)
    }

    @Test
    fun aTapOnAnothersReactionAddsOnesOwn() {
        val general = openGeneral()
        val vote = bobSays(general, "{\"content\": \"vote\"}")
        program.shows("vote")
        react(general, vote, bobToken, "😀")
        program.shows("😀", "1")
        device.tap("😀")
        program.shows("😀", "2")
        val bob = AppState.users.values.first { it.username == "bob" }.id
        // The ids are listed with Bob first and then Ann, in the order they reacted.
        eventually { reactions(general)?.jsonObject?.get("😀")?.jsonArray?.map { it.jsonPrimitive.content } == listOf(bob, AppState.selfId) }
    }

    @Test
    fun aTapOnTheAvatarOfAMessagesAuthorOpensTheirProfile() {
        val general = openGeneral()
        // Bob's profile text is set first, so the profile that opens can be told apart by it.
        bobPatches("/users/@me", "{\"profile\": {\"content\": \"likes tea\"}}")
        bobSays(general, "{\"content\": \"call me\"}")
        program.shows("call me", "bob")
        // The count is taken before the profile opens, for comparison afterwards.
        val bobs = device.texts().count { it == "bob" }
        // The avatar, before the author's name, has no label to tap by.
        val nodes = device.nodes()
        // Takes the nodes before the first one showing bob and invokes the OnClick of the last
        // clickable node among them.
        nodes.take(nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "bob" } == true })
            .last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        program.shows("call me", "bob", "Close", "likes tea")
        // The profile is the author's: their name heads it.
        assertEquals(device.texts().toString(), bobs + 1, device.texts().count { it == "bob" })
    }

    @Test
    fun anotherAccountsEditShowsInTheOpenChannel() {
        val general = openGeneral()
        val id = bobSays(general, "{\"content\": \"one\"}")
        program.shows("one")
        bobEdits(general, id, "one, edited")
        program.shows("one, edited")
        // The old text is gone, as well as the new one being shown.
        gone("one")
    }

    @Test
    fun theReactionsSheetOpensAtThePressedEmojiAndStaysOnItWhenAnotherGoes() {
        val general = openGeneral()
        // This is Ann's own message, posted with her token.
        val id = Json.parseToJsonElement(request("POST", AppState.currentToken, "/channels/$general/messages", "{\"content\": \"vote\"}")).jsonObject["_id"]!!.jsonPrimitive.content
        react(general, id, bobToken, "😀")
        react(general, id, AppState.currentToken, "👍")
        react(general, id, bobToken, "😂")
        program.shows("vote", "😀", "👍", "😂")
        // The sheet opens at the pressed emoji.
        device.press("👍")
        program.shows("Close sheet")
        // Bob reacted only with 😀 and 😂, so his name is absent from 👍's list.
        assertTrue(device.texts().toString(), "bob" !in device.texts())
        // Bob's 😀 goes; the sheet still lists who reacted with 👍.
        react(general, id, bobToken, "😀", "DELETE")
        gone("😀")
        // After 😀 goes, the sheet still shows 👍's list, which has no bob.
        assertTrue(device.texts().toString(), "bob" !in device.texts())
    }

    @Test
    fun aMessagesSheetUnderAReactedMessageReactsToItAndCloses() {
        val general = openGeneral()
        bobSays(general, "{\"content\": \"lunch?\"}")
        program.shows("lunch?")
        device.press("lunch?")
        device.tap("Add reaction")
        device.tap("😀")
        program.shows("😀", "1")
        bobSays(general, "{\"content\": \"noon\"}")
        program.shows("noon")
        // lunch? shows its own Add reaction too, under the sheet, out of a finger's reach.
        device.press("noon")
        device.tap("Add reaction")
        // Reply vanishing shows that the message sheet has given way to the emoji choice.
        gone("Reply")
        device.tap("😂")
        program.shows("😂")
        // reactions reads the newest message, noon, so 😂 landed on it and not on lunch?.
        assertEquals(listOf(AppState.selfId), reactions(general)!!.jsonObject["😂"]!!.jsonArray.map { it.jsonPrimitive.content })
    }

    @Test
    fun aReactionInOnesSavedNotesShows() {
        // This only logs in, without opening general; Saved notes is opened from the list.
        program.logsIn()
        device.tap("Saved notes")
        device.type("Message", "note one")
        device.tap("Send")
        program.shows("note one")
        device.press("note one")
        device.tap("Add reaction")
        device.tap("😀")
        program.shows("😀", "1")
        // A server's own emoji reacts by its id.
        device.press("note one")
        device.tap("Add reaction")
        device.tap("wave")
        val notes = AppState.channels.values.single { it.type == ChannelType.SavedMessages }.id!!
        val wave = AppState.emojis.values.single { it.name == "wave" }.id!!
        // A unicode reaction is keyed by the emoji itself, and a server emoji by its id.
        eventually({ reactions(notes) }) { reactions(notes)?.jsonObject?.keys == setOf("😀", wave) }
    }

    @Test
    fun aChosenEmojiIsAddedToTheTextInTheChosenSkinTone() {
        openGeneral()
        device.tap("Emoji")
        // A server's own goes in as its id between colons; a unicode one in the skin tone chosen from the sample's.
        device.tap("wave")
        device.tap("🫰")
        // The 🫰 taps add nothing of their own: the expected text holds only the server emoji's id
        // and 👋🏽.
        device.tap("🫰🏽")
        device.tap("👋🏽")
        val wave = AppState.emojis.values.single { it.name == "wave" }.id!!
        program.shows(" :$wave: 👋🏽")
        // A search (in the picker's field, the empty one) lists what it finds; emptied, the tabs come back.
        device.type("", "flag")
        program.shows("🏁")
        device.type("flag", "")
        // A group's tab goes to it.
        device.tap("Flags")
        program.shows("🏴")
    }

    @Test
    fun aMessagesTextAndLinkAreCopiedAndItsAuthorIsBlocked() {
        val general = openGeneral()
        val id = bobSays(general, "{\"content\": \"call me\"}")
        program.shows("call me")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        // Reads the first item of the primary clip as text.
        fun copied() = clipboard.primaryClip!!.getItemAt(0).text.toString()
        device.press("call me")
        // Another's message is not one's own to edit or delete.
        program.shows("Copy text", "Block")
        assertTrue(device.texts().toString(), "Edit" !in device.texts() && "Delete" !in device.texts())
        device.tap("Copy text")
        assertEquals("call me", copied())
        device.press("call me")
        device.tap("Copy link")
        // The link is built from the channel's server id, the channel id and the message id.
        assertEquals("https://server.example/server/${AppState.channels[general]!!.serverId}/channel/$general/$id", copied())
        device.press("call me")
        device.tap("Block")
        val bob = AppState.users.values.first { it.username == "bob" }.id
        val end = System.currentTimeMillis() + 10_000
        fun relationship() = runBlocking { Json.parseToJsonElement(ApiClient.client.get(ApiClient.url("/users/$bob")).bodyAsText()).jsonObject["relationship"]?.jsonPrimitive?.content }
        // Blocking goes out in the background, so the relationship is polled for up to ten
        // seconds.
        while (relationship() != "Blocked" && System.currentTimeMillis() < end) device.waitFor(100)
        assertEquals("Blocked", relationship())
    }

    @Test
    fun anEditedMessagesTextIsNotKeptAsTheChannelsDraft() {
        openGeneral()
        device.type("Message", "first")
        device.tap("Send")
        program.shows("first")
        device.press("first")
        device.tap("Edit")
        // Editing fills the field with the message's text, which is replaced here.
        device.type("first", "first, edited")
        // Left while the edit is written, the channel opens again with its field empty.
        device.back()
        device.tap("general")
        // "Message" is the empty field's placeholder.
        program.shows("first", "Message")
        device.waitFor(1000)
        assertTrue(device.texts().toString(), "first, edited" !in device.texts())
    }

    @Test
    fun aCancelledEditGivesTheFieldBackTheChannelsDraft() {
        editsWithADraft()
        device.tap("Cancel")
        program.shows("my draft")
    }

    @Test
    fun aSentEditGivesTheFieldBackTheChannelsDraft() {
        editsWithADraft()
        device.type("first", "first, edited")
        device.tap("Send")
        program.shows("first, edited", "my draft")
    }

    /** Ann writes "first" in general, then "my draft" in the field, and edits "first"; general's id. */
    private fun editsWithADraft(): String {
        val general = openGeneral()
        device.type("Message", "first")
        device.tap("Send")
        program.shows("first")
        device.type("Message", "my draft")
        device.press("first")
        device.tap("Edit")
        return general
    }

    @Test
    fun theKeyboardsSendKeyRefusesATextThatSendRefuses() {
        val general = openGeneral()
        // 2001 characters, one more than Send accepts.
        val long = "x".repeat(2001)
        device.type("Message", long)
        // submit sends through the keyboard's action rather than the Send button.
        device.submit(long)
        device.waitFor(1000)
        fun sent() = Json.parseToJsonElement(request("GET", AppState.currentToken, "/channels/$general/messages")).jsonArray.size
        // Nothing has reached the server.
        assertEquals(0, sent())
        // 2000 characters are not too many.
        device.type(long, long.drop(1))
        // long.drop(1) is 2000 characters, which go through.
        device.submit(long.drop(1))
        eventually({ sent() }) { sent() == 1 }
    }

    @Test
    fun aChosenGifLeavesTheTextBeingWrittenAndItsFileInTheField() {
        val general = openGeneral()
        val file = File.createTempFile("notes", ".txt").apply { writeText("minutes") }
        device.tap("Attach")
        device.tap("File")
        device.pick(file)
        device.type("Message", "my words")
        // The GIF is the channel's first message, so the count waited for is 1.
        sendsAGif(general, 1)
        program.shows("my words", file.name)
        val gif = Json.parseToJsonElement(request("GET", AppState.currentToken, "/channels/$general/messages")).jsonArray.single().jsonObject
        // The GIF went without the attached file, which stays in the field alongside the words.
        assertEquals(gif.toString(), 0, gif["attachments"]?.jsonArray?.size ?: 0)
    }

    @Test
    fun aPictureFromThePhotoGalleryIsSent() {
        val general = openGeneral()
        val png = File.createTempFile("picked", ".png")
        // A 4-by-4 bitmap is compressed into a real PNG, so its content type can be recognised.
        png.outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        device.tap("Attach")
        device.tap("Photo Gallery")
        device.pick(png)
        device.tap("Send")
        fun newest() = Json.parseToJsonElement(request("GET", AppState.currentToken, "/channels/$general/messages")).jsonArray.firstOrNull()?.jsonObject
        // Waits until the newest message carries one attachment, printing that message on timeout.
        eventually(::newest) { newest()?.get("attachments")?.jsonArray?.size == 1 }
        // As a picture, which the timeline shows as one.
        assertEquals("image/png", newest()!!["attachments"]!!.jsonArray.single().jsonObject["content_type"]!!.jsonPrimitive.content)
    }

    @Test
    fun twoPickedFilesGoWithOneMessageAndATapMarksOnlyTheTappedOneAsASpoiler() {
        val general = openGeneral()
        val first = File.createTempFile("first", ".txt").apply { writeText("one") }
        val second = File.createTempFile("second", ".txt").apply { writeText("two") }
        device.tap("Attach")
        device.tap("File")
        device.pick(first)
        device.tap("Attach")
        device.tap("File")
        device.pick(second)
        // A tap on the second file's name marks it as a spoiler, which shows as the SPOILER_
        // prefix.
        device.tap(second.name)
        program.shows(first.name, "SPOILER_" + second.name)
        device.tap("Send")
        fun names() = Json.parseToJsonElement(request("GET", AppState.currentToken, "/channels/$general/messages")).jsonArray.firstOrNull()?.jsonObject
            ?.get("attachments")?.jsonArray?.map { it.jsonObject["filename"]!!.jsonPrimitive.content }
        // The first file goes first, and only the second carries the prefix.
        eventually(::names) { names() == listOf(first.name, "SPOILER_" + second.name) }
    }

    @Test
    fun aGifSearchAsOneWritesListsWhatItFindsAndEmptiedGivesTheCategoriesBack() {
        openGeneral()
        device.tap("GIFs")
        program.shows("dogs")
        // Every word counts: one of the two GIFs of cats.
        device.type("Search GIFs", "cat asleep")
        program.shows("GIF")
        // Exactly one GIF label shows, because both words must match.
        assertEquals(device.texts().toString(), 1, device.texts().count { it == "GIF" })
        device.type("cat asleep", "")
        // Once emptied, the search gives the categories back.
        program.shows("cats", "dogs")
    }

    /** Chooses a GIF of dogs in the picker, which goes as the [count]th message of the channel. */
    private fun sendsAGif(channel: String, count: Int) {
        device.tap("GIFs")
        device.tap("dogs")
        program.shows("GIF")
        device.tap("GIF")
        // Waits until the channel holds count messages, so the caller knows the GIF was sent.
        eventually { Json.parseToJsonElement(request("GET", AppState.currentToken, "/channels/$channel/messages")).jsonArray.size == count }
    }

    @Test
    fun aFileBeingSentStaysInItsBannerWithTheUploadBar() {
        openGeneral()
        device.tap("Attach")
        device.tap("File")
        // The file is 60,000,000 zero bytes. Its name is read back from the screen because
        // createTempFile adds characters after the prefix.
        device.pick(File.createTempFile("large", ".bin").apply { writeBytes(ByteArray(60_000_000)) })
        val name = device.texts().single { it.startsWith("large") }
        device.tap("Send")
        // While it goes up, a bar shows how far it has gone.
        fun bars() = device.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }
        // Each check first advances 16 ms, giving the upload frames in which its progress can be
        // drawn.
        eventually(::bars) { device.waitFor(16); bars().any { it.current > 0f } }
        // The file's banner is still there while it uploads.
        assertTrue(device.texts().toString(), name in device.texts())
    }

    @Test
    fun backClosesAMessagesSheetAndLeavesTheChannelOpen() {
        val general = openGeneral()
        bobSays(general, "{\"content\": \"call me\"}")
        program.shows("call me")
        device.press("call me")
        program.shows("Copy text")
        device.back()
        // The sheet is gone and the message field shows, so Back did not leave the channel.
        assertTrue(device.texts().toString(), "Copy text" !in device.texts() && "Message" in device.texts())
    }

    @Test
    fun aMessageSwipedAsideIsRepliedToUnlessTheChatSettingsTurnedThatOff() {
        val general = openGeneral()
        bobSays(general, "{\"content\": \"call me\"}")
        // A swipe brings up the reply banner.
        swipeLeft("call me")
        program.shows("Replying to bob")
        device.tap("Cancel")
        device.back()
        device.tap("Settings")
        device.tap("Chat")
        // Turns the swipe setting off; the two Backs return to the channel list.
        device.tap("Swipe to reply")
        device.back()
        device.back()
        device.tap("general")
        swipeLeft("call me")
        assertTrue(device.texts().toString(), "Replying to bob" !in device.texts())
    }

    /** A physical keyboard's Enter sends what is written; with the chat settings' switch off, it breaks the line. */
    @Test
    fun aPhysicalKeyboardsEnterSendsUnlessTheChatSettingsTurnedThatOff() {
        val general = openGeneral()
        fun sent() = Json.parseToJsonElement(request("GET", AppState.currentToken, "/channels/$general/messages")).jsonArray
            .map { it.jsonObject["content"]?.jsonPrimitive?.content }
        // A full key press: down then up, each followed by a frame.
        fun enter() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
            device.activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_ENTER))
            device.waitFor()
        }
        device.tap("Message")
        device.type("Message", "by enter")
        enter()
        eventually { "by enter" in sent() }
        device.back()
        device.tap("Settings")
        device.tap("Chat")
        device.tap("Physical keyboard")
        device.back()
        device.back()
        device.tap("general")
        device.tap("Message")
        device.type("Message", "two")
        enter()
        // With the switch off, Enter added a line break to the field instead of sending.
        program.shows("two\n")
        assertTrue(sent().toString(), "two" !in sent())
    }

    /** Swipes the message that shows [text] aside, to the left, as a finger does. */
    private fun swipeLeft(text: String) {
        program.shows(text)
        // The swipe starts at the middle of the message's bounds.
        val at = device.bounds(text).center
        val view = device.activity.window.decorView
        val down = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        (1..10).forEach {
            device.waitFor(16)
            // Ten moves, 16 ms and 30 px apart, end 300 px to the left at 160 ms; the up at 200 ms
            // ends at the same point.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 16L * it, MotionEvent.ACTION_MOVE, at.x - 30f * it, at.y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, at.x - 300f, at.y, 0))
        device.waitFor()
    }

    @Test
    fun eachQuotedReplyGoesToTheMessageItQuotes() {
        val general = openGeneral()
        // Twenty messages, note 0 to note 19, then a reply quoting note 15 and note 2.
        val ids = (0 until 20).map { bobSays(general, "{\"content\": \"note $it\"}") }
        bobSays(general, "{\"content\": \"about that\", \"replies\": [{\"id\": \"${ids[15]}\", \"mention\": false}, {\"id\": \"${ids[2]}\", \"mention\": false}]}")
        program.shows("> note 15", "> note 2", "about that")
        // The quote of note 2 shows, but note 2 itself does not until its quote is tapped.
        assertTrue("note 2" !in device.texts())
        device.tap("> note 2")
        program.shows("note 2")
    }

    @Test
    fun aQuoteOfAMessageDeletedSinceShowsTheMessagesAroundWhereItWas() {
        val general = openGeneral()
        bobSays(general, "{\"content\": \"before\"}")
        val doomed = bobSays(general, "{\"content\": \"doomed\"}")
        program.shows("doomed")
        request("DELETE", bobToken, "/channels/$general/messages/$doomed", expected = 204)
        gone("doomed")
        bobSays(general, "{\"content\": \"about that\", \"replies\": [{\"id\": \"$doomed\", \"mention\": false}]}")
        program.shows("about that")
        // A deleted message's quote has no text after its marker.
        device.tap("> ")
        // The timeline shows the messages around where it was.
        program.shows("before", "about that")
    }

    @Test
    fun aQuoteJumpThatFailsWhileTheServerIsAwayLeavesTheTimelineAtTheNewest() {
        val general = openGeneral()
        val doomed = bobSays(general, "{\"content\": \"doomed\"}")
        // In the timeline first: a deletion that comes while the channel's first page is on its way is not caught up.
        program.shows("doomed")
        request("DELETE", bobToken, "/channels/$general/messages/$doomed", expected = 204)
        bobSays(general, "{\"content\": \"about that\", \"replies\": [{\"id\": \"$doomed\", \"mention\": false}]}")
        program.shows("about that")
        // With the server down, the jump's load fails and the timeline stays at the newest, with
        // no Jump to present.
        server.stop()
        device.tap("> ")
        loadFails()
        device.waitFor(300)
        assertTrue(device.texts().toString(), "about that" in device.texts() && "Jump to present" !in device.texts())
    }

    @Test
    fun scrolledUpTheTimelineLoadsTheOlderPages() {
        val general = openGeneral()
        // Sixty messages, more than fit in one page.
        repeat(60) { bobSays(general, "{\"content\": \"page $it\"}") }
        // Opened again, the channel holds its newest page; scrolled up, the one before.
        device.back()
        device.tap("general")
        program.shows("page 59")
        val end = System.currentTimeMillis() + 60_000
        // Scrolls by the first visible page label until page 0 shows or a minute passes.
        while ("page 0" !in device.texts() && System.currentTimeMillis() < end) device.scroll(device.texts().first { it.startsWith("page ") })
        program.shows("page 0")
    }

    /** Waits until the channel's loader has logged a fetch that failed (the server out of reach). */
    private fun loadFails() {
        val end = System.currentTimeMillis() + 30_000
        // The loader's failure is found in Robolectric's captured log by tag and message. After
        // thirty seconds the check throws, carrying the screen's texts.
        while (ShadowLog.getLogsForTag("ChannelScreenViewModel").none { it.msg == "Failed to fetch messages" }) {
            check(System.currentTimeMillis() < end) { "no failed load: ${device.texts()}" }
            device.waitFor(100)
        }
    }

    /**
     * Bob writes 110 messages in general and replies to the sixth; Ann opens general again and taps the reply's quote.
     * The sixth is more than two pages back.
     */
    private fun jumpsToAQuoteManyPagesBack() {
        val general = openGeneral()
        // The 110 messages plus the reply make 111. At 50 a page, the newest page holds the reply
        // and page 109 to page 61, the next page 60 to page 11, and only the third page holds page
        // 5.
        val ids = (0 until 110).map { bobSays(general, "{\"content\": \"page $it\"}") }
        bobSays(general, "{\"content\": \"about that\", \"replies\": [{\"id\": \"${ids[5]}\", \"mention\": false}]}")
        // Leaving and reopening makes the channel load its newest page afresh.
        device.back()
        device.tap("general")
        program.shows("> page 5")
        device.tap("> page 5")
    }

    @Test
    fun afterAJumpBackToTheOldestMessageTheJumpToThePresentLoadsTheOlderPagesAgain() {
        jumpsToAQuoteManyPagesBack()
        // Scrolled up to the channel's first message, then back to the newest page, and up again.
        fun scrollsUpTo(text: String) {
            val end = System.currentTimeMillis() + 60_000
            while (text !in device.texts() && System.currentTimeMillis() < end) device.scroll(device.texts().first { it.startsWith("page ") })
            program.shows(text)
        }
        scrollsUpTo("page 0")
        // Pauses for a second before the jump.
        device.waitFor(1000)
        device.tap("Jump to present")
        program.shows("about that")
        // After the jump to the present, scrolling up has to reach page 0 again.
        scrollsUpTo("page 0")
    }

    @Test
    fun afterAJumpFromTheOldestMessageToWhereAQuotedMessageWasTheOlderPagesLoadAgain() {
        val general = openGeneral()
        val ids = (0 until 60).map { bobSays(general, "{\"content\": \"page $it\"}") }
        // page 30 is deleted before the reply quoting it is written.
        request("DELETE", bobToken, "/channels/$general/messages/${ids[30]}", expected = 204)
        bobSays(general, "{\"content\": \"about that\", \"replies\": [{\"id\": \"${ids[30]}\", \"mention\": false}]}")
        device.back()
        device.tap("general")
        // Scrolled up to the channel's first message, then down to the reply, whose quote goes to where page 30 was.
        fun scrollsTo(text: String, by: Float) {
            val end = System.currentTimeMillis() + 60_000
            while (text !in device.texts() && System.currentTimeMillis() < end) {
                // Finds the first node showing a page label, then climbs to the ancestor that can
                // scroll.
                var list = device.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("page ") } }
                while (SemanticsActions.ScrollBy !in list.config) list = list.parent!!
                // Scrolls one whole list height at a time. 1f leads toward page 0 and -1f toward
                // the reply, as the calls below use them.
                list.config[SemanticsActions.ScrollBy].action?.invoke(0f, by * list.size.height)
                device.waitFor()
            }
            program.shows(text)
        }
        scrollsTo("page 0", 1f)
        scrollsTo("about that", -1f)
        device.tap("> ")
        // The jump moved the timeline away from the reply.
        gone("about that")
        scrollsTo("page 0", 1f)
    }

    @Test
    fun aQuoteOfAMessageManyPagesBackShowsItsText() {
        val general = openGeneral()
        device.back()
        device.tap("Settings")
        device.tap("Log out")
        // Written while Ann is away, the messages come to her only in pages.
        val ids = (0 until 60).map { bobSays(general, "{\"content\": \"page $it\"}") }
        bobSays(general, "{\"content\": \"about that\", \"replies\": [{\"id\": \"${ids[5]}\", \"mention\": false}]}")
        program.opensGeneral()
        // The quote's text shows even though page 5 lies beyond the newest page.
        program.shows("> page 5", "about that")
    }

    @Test
    fun aRotationKeepsTheTimelineOfOlderMessages() {
        jumpsToAQuoteManyPagesBack()
        program.shows("page 5", "Jump to present")
        // Recreates the activity, as a rotation does.
        device.controller.recreate()
        device.waitFor(1000)
        program.shows("page 5", "Jump to present")
    }

    @Test
    fun aGifOrMessageSentWhileOlderMessagesShowTakesTheTimelineToTheNewest() {
        jumpsToAQuoteManyPagesBack()
        program.shows("page 5", "Jump to present")
        device.tap("GIFs")
        device.tap("dogs")
        program.shows("GIF")
        // Sending the GIF brings the timeline to the newest messages, where "about that" shows.
        device.tap("GIF")
        program.shows("about that")
        // The quote takes the timeline back to the older messages, and a typed message then brings
        // it to the newest again.
        device.tap("> page 5")
        program.shows("page 5", "Jump to present")
        device.type("Message", "mine")
        device.tap("Send")
        program.shows("about that", "mine")
    }

    @Test
    fun aMessageThatComesWhileOlderMessagesShowWaitsForTheJumpToThePresent() {
        jumpsToAQuoteManyPagesBack()
        program.shows("page 5", "Jump to present")
        // general's id is looked up again, because jumpsToAQuoteManyPagesBack does not return it.
        bobSays(AppState.channels.values.single { it.name == "general" }.id!!, "{\"content\": \"latest\"}")
        device.waitFor(1000)
        // At the newest of the messages held, those around page 5, it is not among them.
        var list = device.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "page 5" } }
        while (SemanticsActions.ScrollToIndex !in list.config) list = list.parent!!
        // Scrolls the list to index 0, the newest of the messages held.
        list.config[SemanticsActions.ScrollToIndex].action!!(0)
        device.waitFor()
        assertTrue(device.texts().toString(), "latest" !in device.texts() && "Jump to present" in device.texts())
        device.tap("Jump to present")
        program.shows("latest")
    }

    @Test
    fun aJumpToThePresentThatFailsWhileTheServerIsAwayCanBeMadeAgain() {
        jumpsToAQuoteManyPagesBack()
        program.shows("page 5", "Jump to present")
        // Past the channel's first five seconds, after which it loads its newest page itself when the socket is down.
        device.waitFor(5_000)
        // With the server down the jump fails; once the server starts again, the same button
        // works.
        server.stop()
        device.tap("Jump to present")
        loadFails()
        server.start()
        device.tap("Jump to present")
        program.shows("about that")
    }

    @Test
    fun aChannelThatAsksForItShowsTheAgeGateUntilOnesAgeIsConfirmed() {
        // A birth year of 2020 is too young.
        answersTheAgeGate("2020")
        program.shows("Reg err age")
        device.type("2020", "1990")
        device.tap("Continue")
        // Then it asks whether to go on, each time the channel opens.
        program.shows("This channel is for adults only", "Continue", "Back")
        // Once the age is confirmed, the gate only asks whether to go on, with no date fields.
        assertTrue("Day" !in device.texts())
        device.tap("Continue")
        program.shows("Message", "random")
        device.back()
        device.tap("random")
        program.shows("Continue")
        assertTrue("Day" !in device.texts())
        device.tap("Back")
        // Back leaves random for the server's channel list.
        program.shows("Home", "general")
    }

    @Test
    fun anAgeConfirmedBeforeALogOutIsAskedOfTheNextAccount() {
        answersTheAgeGate("1990")
        program.shows("Continue", "Back")
        device.tap("Back")
        device.tap("Settings")
        device.tap("Log out")
        program.logsIn("bob@example.com", "battery staple")
        // Bob's account asks for a TOTP code, computed here from the seed's secret at the current
        // time.
        program.shows("Totp use totp")
        device.type("Code", ChatServer.totp("bob-authenticator-secret", System.currentTimeMillis()))
        device.tap("Login submit")
        program.shows("Home")
        device.tap("Home")
        device.tap("random")
        // The date fields are back: Ann's confirmation does not carry over to Bob.
        program.shows("This channel is for adults only", "Day", "Month", "Year")
    }

    @Test
    fun theOpenChannelLoadsAgainOnceTheSocketIsBack() {
        val general = openGeneral()
        val gone = bobSays(general, "{\"content\": \"deleted while away\"}")
        val changed = bobSays(general, "{\"content\": \"to be edited\"}")
        program.shows("deleted while away", "to be edited")
        program.dropsTheSocket()
        // No event tells of these while the socket is down; the Ready of its next connection has the channel load again.
        request("DELETE", bobToken, "/channels/$general/messages/$gone", expected = 204)
        bobEdits(general, changed, "edited while away")
        bobSays(general, "{\"content\": \"said while away\"}")
        // The reload that the Ready data triggers shows the new and edited messages and drops the
        // deleted one.
        program.shows("said while away", "edited while away")
        gone("deleted while away")
        gone("to be edited")
    }

    @Test
    fun aReactionMadeWhileTheSocketIsDownStillCountsWhenAnotherFollows() {
        val general = openGeneral()
        val id = bobSays(general, "{\"content\": \"vote\"}")
        program.shows("vote")
        program.dropsTheSocket()
        react(general, id, bobToken, "😀")
        // Ann's own reaction, added on top of Bob's, must make two rather than restart the count.
        program.shows("😀", "1")
        react(general, id, AppState.currentToken, "😀")
        program.shows("😀", "2")
    }

    @Test
    fun aGifChosenDuringAnEditLeavesTheChannelsDraftForWhenTheEditIsLeft() {
        // editsWithADraft returns general, which then holds "first" and the GIF, two messages.
        sendsAGif(editsWithADraft(), 2)
        device.tap("Cancel")
        program.shows("my draft")
    }

    @Test
    fun aMessageThatComesWhileTheChannelsInfoShowsIsInTheTimelineOnceBackThoughTheNewestHeldWasDeleted() {
        val general = openGeneral()
        val doomed = bobSays(general, "{\"content\": \"doomed\"}")
        program.shows("doomed")
        // A tap on the channel's name opens its info screen, which offers Delete Channel.
        device.tap("general")
        program.shows("Delete Channel")
        device.waitFor(1000)
        request("DELETE", bobToken, "/channels/$general/messages/$doomed", expected = 204)
        bobSays(general, "{\"content\": \"while away\"}")
        device.back()
        // Bob's newer message shows once back, even though the newest message held was deleted in
        // the meantime.
        program.shows("while away")
    }

    @Test
    fun anEditAReactionAndADeletionMadeWhileTheChannelsInfoShowsAreInTheTimelineOnceBack() {
        val general = openGeneral()
        val edited = bobSays(general, "{\"content\": \"first text\"}")
        val doomed = bobSays(general, "{\"content\": \"doomed\"}")
        program.shows("doomed")
        device.tap("general")
        program.shows("Delete Channel")
        bobEdits(general, edited, "second text")
        react(general, edited, bobToken, "😀")
        request("DELETE", bobToken, "/channels/$general/messages/$doomed", expected = 204)
        device.waitFor(1000)
        device.back()
        program.shows("second text", "😀")
        gone("first text")
        gone("doomed")
    }

    @Test
    fun moreThanAPageWrittenWhileTheChannelsInfoShowsIsReachedOnceBack() {
        val general = openGeneral()
        bobSays(general, "{\"content\": \"before\"}")
        program.shows("before")
        device.tap("general")
        program.shows("Delete Channel")
        device.waitFor(1000)
        // Sixty messages are written while the info screen shows.
        repeat(60) { bobSays(general, "{\"content\": \"page $it\"}") }
        device.back()
        // The page after the newest held brings 50 of them; the newest ten come with the jump to the present.
        program.shows("page 49")
        device.tap("Jump to present")
        program.shows("page 59")
    }

    @Test
    fun scrolledUpPastAMessageDeletedWhileTheChannelsInfoShowedTheTimelineLoadsTheOlderPages() {
        val general = openGeneral()
        device.back()
        device.tap("Settings")
        device.tap("Log out")
        // Written while Ann is away, the messages come to her only in pages.
        repeat(110) { bobSays(general, "{\"content\": \"page $it\"}") }
        program.opensGeneral()
        program.shows("page 109")
        device.waitFor(1000)
        // Opened, the channel holds its newest page only. Its oldest message is deleted while the channel's info shows:
        // once back, the page before the next comes.
        val oldest = AppState.messageCache.values.filter { it.channelId == general }.minBy { it.id!! }
        assertEquals("page 60", oldest.content)
        device.tap("general")
        program.shows("Delete Channel")
        // That oldest held message is deleted while the info screen shows.
        request("DELETE", bobToken, "/channels/$general/messages/${oldest.id}", expected = 204)
        device.back()
        val end = System.currentTimeMillis() + 60_000
        while ("page 0" !in device.texts() && System.currentTimeMillis() < end) device.scroll(device.texts().first { it.startsWith("page ") })
        program.shows("page 0")
    }

    /** Ann opens random from general, and answers its age gate with the 1st of February of [year]. */
    private fun answersTheAgeGate(year: String) {
        openGeneral()
        device.back()
        device.tap("random")
        program.shows("This channel is for adults only", "Day", "Month", "Year")
        device.type("Day", "1")
        device.type("Month", "2")
        device.type("Year", year)
        device.tap("Continue")
    }

    @Test
    fun aBirthDateInTheFutureIsRefusedAsOne() {
        // 2099 is after today.
        answersTheAgeGate("2099")
        program.shows("Reg err future")
        device.type("Year", "1900")
        device.tap("Continue")
        // 1900 is refused as too early.
        program.shows("Reg err year too early")
    }

    @Test
    fun blockingAMessagesAuthorWhileTheServerIsDownKeepsTheAppRunning() {
        bobSays(openGeneral(), "{\"content\": \"call me\"}")
        program.shows("call me")
        device.press("call me")
        // The server stops after the sheet opens, so the block request cannot succeed.
        server.stop()
        // An empty list from crashesOnTap is required.
        assertEquals(emptyList<Throwable>(), program.crashesOnTap("Block"))
        // The channel is still on screen.
        program.shows("call me", "Message")
    }

    // Drawn as a device does, so that the texts take their widths.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theTimeOfAMessageStaysOnOneLineBesideALongName() {
        program.logsIn()
        eventually { AppState.selfId != null }
        val carol = sessionOf("carol@example.com", "hunter two")
        // Carol's DM with Ann, fetched with Carol's token.
        val dm = Json.parseToJsonElement(request("GET", carol, "/users/${AppState.selfId}/dm")).jsonObject["_id"]!!.jsonPrimitive.content
        val id = Json.parseToJsonElement(request("POST", carol, "/channels/$dm/messages", "{\"content\": \"hello ann\"}")).jsonObject["_id"]!!.jsonPrimitive.content
        program.shows(longName)
        device.tap(longName)
        // The expected time comes from the message id's ULID timestamp, in the short time format.
        val time = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(ulid.Ulid.timestampOf(id)))
        program.shows("hello ann", time)
        val node = device.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == time } == true }
        // Laid out on one line, it is wider than it is high (squeezed by the name, a letter a line).
        assertTrue(node.boundsInRoot.toString(), node.boundsInRoot.width > node.boundsInRoot.height)
    }

    private companion object {
        /**
         * Used both in the seed edit and in the assertions, so the two always agree.
         */
        val longName = "w".repeat(32)
    }
}
