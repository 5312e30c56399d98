/*
 * Runs the whole app from the shared seed and drives its friends screen, direct messages,
 * friend-code scanning, reports, ID cards and live presence. Meanwhile a second or third account
 * acts on the same server through direct HTTP calls or its own events socket. Each test logs in as
 * the first account, opens the screen it needs, and then waits on the device's shown texts,
 * because the UI catches up with the server asynchronously. The helpers carry most checks: call
 * asserts a 200 answer and parses its JSON object, listedUnder places a name by the nearest
 * section header above it, and gone polls until a text vanishes. Tests run in name order, and
 * JUnit makes a fresh instance for each, so the program, the server and the lazily made second
 * session are new per test.
 */
package app.friends

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import api.RecoveryCodeRequest
import app.ProgramRun
import app.eventually
import app.profile.ProfileViewModel
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.sessionOf
import common.MfaApi
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.websocket.close
import io.ktor.websocket.send
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.util.Date
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ulid.Ulid

/** The friends list, its requests and the profile sheets of its users, as Ann reaches them from the start. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class FriendsTest {
    /**
     * Each test starts the app against a server seeded from the shared file, read relative to the
     * working directory; stop tears it down after every test.
     */
    private val program = ProgramRun(File("stubs/server/seed.json").readText())
    private val server = program.server
    private val device = program.device

    @After
    fun stop() = program.stop()

    /**
     * This account's password login yields a two-factor ticket, and the recovery code turns that
     * ticket into a session. Because it is lazy, tests that never act as this account skip the
     * login, and any one test logs in at most once.
     */
    private val bob by lazy {
        runBlocking { MfaApi.verifyRecovery(MfaApi.login("bob@example.com", "battery staple").mfa!!.ticket, RecoveryCodeRequest("cccc-dddd")).session!!.sessionToken }
    }

    @Test
    fun aFriendIsOnlineThenOffline() {
        annAcceptsBob()
        openFriends()
        listedUnder("Offline friends", "bob")
        val socket = runBlocking {
            ApiClient.client.webSocketSession(server.url.replace("http", "ws") + "/ws").apply { send("{\"type\": \"Authenticate\", \"token\": \"$bob\"}") }
        }
        listedUnder("Online friends", "bob")
        // Closing that socket is what makes the account go offline again.
        runBlocking { socket.close() }
        listedUnder("Offline friends", "bob")
    }

    @Test
    fun aBlockStaysWhenTheBlockedUserBlocksBack() {
        openFriends()
        device.tap("bob")
        device.tap("Block")
        listedUnder("Blocked", "bob")
        val ann = AppState.selfId!!
        // The blocked account now blocks back through the API.
        call("PUT", bob, "/users/$ann/block")
        // Carol's request comes after Bob's block on Ann's events socket.
        call("POST", sessionOf("carol@example.com", "hunter two"), "/users/friend", "{\"username\": \"ann#0001\"}")
        listedUnder("Incoming requests", "carol")
        listedUnder("Blocked", "bob")
        device.tap("bob")
        device.tap("Unblock")
        gone("bob")
        // Unblocking on this side leaves the other side's own block in place, so the relationship
        // seen from there is still Blocked.
        assertEquals("Blocked", call("GET", bob, "/users/$ann").getValue("relationship").jsonPrimitive.content)
    }

    @Test
    fun aFriendIsMessagedDirectly() {
        annAcceptsBob()
        openFriends()
        device.tap("bob")
        device.tap("Message")
        device.type("Message", "hello bob")
        device.tap("Send")
        // The top bar names the other user.
        program.shows("hello bob", "bob")
        // The direct message is the only channel with recipients, and it must hold exactly the two
        // users.
        val dm = AppState.channels.values.single { it.recipients != null }
        assertEquals(setOf(AppState.selfId, AppState.users.values.single { it.username == "bob" }.id), dm.recipients!!.toSet())
        // The conversation, now open, is listed in the drawer's conversations after one's saved notes.
        device.back()
        device.tap("Menu")
        program.shows("Saved notes")
        // Only texts from Saved notes onward are searched, so the name must appear after it; shows
        // has already confirmed that Saved notes is there, so indexOf finds it.
        assertTrue(device.texts().toString(), "bob" in device.texts().let { it.drop(it.indexOf("Saved notes")) })
    }

    @Test
    fun aDirectMessageMutedInItsEditorStaysMutedWhenMessagedAgain() {
        annAcceptsBob()
        openFriends()
        device.tap("bob")
        device.tap("Message")
        program.shows("Message", "bob")
        device.tap("bob")
        device.tap("Edit")
        device.tap("Muted")
        device.tap("Mute")
        val dm = AppState.channels.values.single { it.recipients != null }.id!!
        // The mute reaches app state asynchronously, so it is awaited before leaving the editor.
        eventually { AppState.channels[dm]?.muted == true }
        // Three backs lead back to the list, where the user's sheet can be opened again.
        device.back()
        device.back()
        device.back()
        device.tap("bob")
        device.tap("Message")
        program.shows("Message", "bob")
        // Reopening the conversation keeps the muted flag it already had.
        assertEquals(true, AppState.channels[dm]?.muted)
    }

    @Test
    fun aMessageToOneWhoHasBlockedOneIsRefused() {
        annAcceptsBob()
        openFriends()
        device.tap("bob")
        device.tap("Message")
        program.shows("Message", "bob")
        // The block comes after the conversation is open, so only the send meets it.
        call("PUT", bob, "/users/${AppState.selfId}/block")
        device.type("Message", "hello bob")
        device.tap("Send")
        // The send fails: the message shows as not sent (the row's text, reached by number).
        program.shows("hello bob", "string_7f13020a")
    }

    @Test
    fun aDirectMessageDeletedFromItsInfoGivesWayToWhereItWasOpened() {
        annAcceptsBob()
        openFriends()
        device.tap("bob")
        device.tap("Message")
        program.shows("Message", "bob")
        val dm = AppState.channels.values.single { it.recipients != null }.id
        // The top bar's name opens the conversation's info.
        device.tap("bob")
        device.tap("Delete Channel")
        device.tap("Delete")
        // The deletion is awaited in app state before the screen is checked.
        eventually({ AppState.channels.keys }) { dm !in AppState.channels }
        // The conversation gives way to where it was opened from.
        program.shows("Online friends", "Offline friends")
    }

    @Test
    fun aDirectMessageOpenedFromAServersChannelAndDeletedLeavesTheHomeAtTheServer() {
        annAcceptsBob()
        program.opensHome()
        device.tap("general")
        device.tap("Members")
        device.tap("bob")
        device.tap("Message")
        program.shows("Message", "bob")
        device.tap("bob")
        device.tap("Delete Channel")
        device.tap("Delete")
        // Deleting the conversation returns to the members list it was opened from, and one back
        // then reaches the server's channel list.
        program.shows("general", "Members")
        device.back()
        program.shows("Server options", "random")
    }

    @Test
    fun aConversationIsNamedByItsOtherUserWhoSharesNothingElse() {
        // Carol, who shares no server with Ann, asked her to be friends, opened a conversation with her, then took the request back.
        val carol = sessionOf("carol@example.com", "hunter two")
        // The friend request's answer is the addressed user, so its _id is the first account's id.
        val ann = call("POST", carol, "/users/friend", "{\"username\": \"ann#0001\"}").getValue("_id").jsonPrimitive.content
        // Fetching the dm path opens the conversation, and deleting the friend path withdraws the
        // request, so the two accounts share nothing at login.
        call("GET", carol, "/users/$ann/dm")
        call("DELETE", carol, "/users/$ann/friend")
        program.logsIn()
        program.shows("Saved notes", "carol")
    }

    /** Chooses a presence with the session [token] through the API, as another device does. */
    private fun choosesPresence(token: String, presence: String) = runBlocking {
        // A separate client carries only the given token, so the change comes from outside the
        // app's own session.
        HttpClient(OkHttp).patch(ApiClient.url("/users/@me")) {
            header(ApiClient.SESSION_HEADER, token)
            contentType(ContentType.Application.Json)
            setBody("""{"status": {"presence": "$presence"}}""")
        }
    }

    @Test
    fun aPresenceThatAnotherChoosesShowsLive() {
        program.logsIn()
        val bobId = call("GET", bob, "/users/@me").getValue("_id").jsonPrimitive.content
        // The other user must be known to the app first, so that the presence change has someone
        // to land on.
        eventually { AppState.users[bobId] != null }
        choosesPresence(bob, "Busy")
        eventually({ AppState.users[bobId]?.status }) { AppState.users[bobId]?.status?.presence == "Busy" }
    }

    @Test
    fun aPresenceChosenOnAnotherDeviceShowsInOnesProfile() {
        program.logsIn()
        program.shows("Settings")
        device.tap("Settings")
        device.tap("Profile")
        program.shows("Presence: Online")
        // A fresh session for the same account plays the other device.
        choosesPresence(sessionOf("ann@example.com", "correct horse"), "Idle")
        program.shows("Presence: Idle")
    }

    @Test
    fun aConversationOpenedByOneWhoSharesNothingElseIsNamedByThem() {
        program.logsIn()
        // The id is needed for the path, so the test waits after login until it is set.
        eventually { AppState.selfId != null }
        call("GET", sessionOf("carol@example.com", "hunter two"), "/users/${AppState.selfId}/dm")
        program.shows("Saved notes", "carol")
        // A tap on it opens the conversation, named by her.
        device.tap("carol")
        program.shows("Message", "carol")
    }

    @Test
    fun aSocketDroppedWhileTheFriendsShowIsConnectedAgainThere() {
        openFriends()
        // The request is sent after the drop, so it only shows if the app connects again.
        program.dropsTheSocket()
        call("POST", sessionOf("carol@example.com", "hunter two"), "/users/friend", "{\"username\": \"ann#0001\"}")
        listedUnder("Incoming requests", "carol")
    }

    @Test
    fun aFriendIsRemoved() {
        annAcceptsBob()
        openFriends()
        device.tap("bob")
        device.tap("Remove")
        gone("bob")
    }

    @Test
    fun aRequestByNameIsSentThenCancelled() {
        openFriends()
        device.tap("Add friend")
        device.tap("By name")
        device.type("Username", "carol")
        device.type("Discriminator", "0002")
        device.tap("Send request")
        // Discriminator 0002 matches no one, and the server's error name is shown.
        program.shows("NotFound")
        // Typing the discriminator replaces the wrong one, and this time the request goes through.
        device.type("Discriminator", "0001")
        device.tap("Send request")
        listedUnder("Sent requests", "carol")
        device.tap("carol")
        device.tap("Cancel")
        gone("carol")
    }

    @Test
    fun aRequestIsPastedFromTheClipboard() {
        openFriends()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        device.tap("Add friend")
        device.tap("By name")
        // A discriminator that is not four digits at most is not pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "carol#abcd"))
        device.tap("Paste")
        assertTrue(device.texts().toString(), "abcd" !in device.texts())
        // Spaces around the hash are trimmed, so this splits into carol and 0001.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "carol # 0001"))
        device.tap("Paste")
        program.shows("carol", "0001")
        device.tap("Send request")
        listedUnder("Sent requests", "carol")
    }

    @OptIn(ExperimentalEncodingApi::class)
    @Test
    fun aScannedCodeSendsARequest() {
        openFriends()
        device.tap("Add friend")
        device.tap("Scan a code")
        // A friend code is an address whose query is the Base64 of the binary-encoded name and
        // discriminator; the sheet then shows the two joined by a hash.
        device.scan("https://chat.example/friend?" + Base64.encode(ApiClient.binaryFormat.encodeToByteArray(ProfileViewModel.serializer(), ProfileViewModel("carol", "0001"))))
        program.shows("carol#0001")
        device.tap("Send request")
        listedUnder("Sent requests", "carol")
        // The scanned code's sheet closes once its request is sent.
        gone("Close sheet")
    }

    @Test
    fun aScannedCodeThatNamesNoFriendSaysSo() {
        openFriends()
        device.tap("Add friend")
        // crashesOnTap gives whatever was thrown while tapping and scanning, so an empty list
        // means a code that does not decode is handled without a crash.
        assertEquals(emptyList<Throwable>(), program.crashesOnTap("Scan a code") { device.scan("https://chat.example/friend?not-a-code") })
        program.shows("This is not a friend's code")
    }

    @OptIn(ExperimentalEncodingApi::class)
    @Test
    fun aScannedCodeWhoseRequestFailedOutlivesARotation() {
        openFriends()
        device.tap("Add friend")
        device.tap("Scan a code")
        device.scan("https://chat.example/friend?" + Base64.encode(ApiClient.binaryFormat.encodeToByteArray(ProfileViewModel.serializer(), ProfileViewModel("carol", "0001"))))
        program.shows("carol#0001")
        // Stopping the server makes the request fail.
        server.stop()
        device.tap("Send request")
        // The failed request leaves the scanned code's sheet, whose code the activity could not save.
        device.controller.recreate()
        // After recreation, the friends screen and its Add friend button show again.
        program.shows("Incoming requests", "Add friend")
    }

    @Test
    fun anIncomingRequestIsAcceptedAndAnotherDeclined() {
        // The seed already holds one incoming request, so a second from another account makes two
        // to act on.
        call("POST", sessionOf("carol@example.com", "hunter two"), "/users/friend", "{\"username\": \"ann#0001\"}")
        openFriends()
        listedUnder("Incoming requests", "carol")
        device.tap("bob")
        device.tap("Accept")
        listedUnder("Offline friends", "bob")
        device.tap("carol")
        device.tap("Decline")
        gone("carol")
    }

    @Test
    fun allIncomingRequestsAreAcceptedAtOnce() {
        call("POST", sessionOf("carol@example.com", "hunter two"), "/users/friend", "{\"username\": \"ann#0001\"}")
        openFriends()
        listedUnder("Incoming requests", "bob")
        device.tap("More options")
        // Accept all turns both pending requests into friends, and both then show offline.
        device.tap("Accept all")
        listedUnder("Offline friends", "bob")
        listedUnder("Offline friends", "carol")
        // The menu closed with its choice.
        assertTrue(device.texts().toString(), "Accept all" !in device.texts())
    }

    @Test
    fun aUserIsReportedFromTheirSheet() {
        openFriends()
        device.tap("bob")
        device.tap("Report")
        program.shows("Report user reason")
        // The reasons offered are a user's.
        device.tap("NoneSpecified")
        device.tap("InappropriateProfile")
        device.type("Report context", "rude")
        device.tap("Report#2")
        program.shows("Report sent")
        // The server keeps each report body it accepted. The single one must be typed User and
        // carry the chosen reason and context.
        assertEquals("User", server.reports.single()["content"]!!.jsonObject["type"]!!.jsonPrimitive.content)
        assertEquals("rude", server.reports.single()["additional_context"]!!.jsonPrimitive.content)
        assertEquals("InappropriateProfile", server.reports.single()["content"]!!.jsonObject["report_reason"]!!.jsonPrimitive.content)
    }

    @Test
    fun aUsersSheetShowsTheirIdCard() {
        openFriends()
        device.tap("bob")
        device.tap("ID card")
        // The card's fields (labels reached by number show their resource names), its name, handle and host.
        program.shows("STRING_7F1303D6", "bob", "STRING_7F1303DA", "bob#0001", "STRING_7F1303D7", "STRING_7F1303D9", "STRING_7F1303D8", "chat.example")
    }

    @Test
    fun anIdCardShowsTheDateThatTheirIdHolds() {
        openFriends()
        device.tap("bob")
        device.tap("ID card")
        val bobId = AppState.users.values.single { it.username == "bob" }.id!!
        // Ulid.timestampOf reads the milliseconds held in the id, which are shown in the default
        // locale's date format.
        program.shows(DateFormat.getDateInstance().format(Date(Ulid.timestampOf(bobId))))
    }

    // Drawn as a device does, on a screen tall enough for the whole card, so that its photo holds the picture's colour.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "h1600dp")
    @Test
    fun anIdCardShowsTheirAvatarAsItsPhoto() {
        // An 8 by 8 solid red PNG becomes the avatar, so any pixel of the photo should read red.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val avatar = runBlocking {
            // The upload answers with JSON whose id names the stored file.
            HttpClient(OkHttp).submitFormWithBinaryData(ApiClient.url("/autumn/avatars"), formData {
                append("file", png.toByteArray(), Headers.build { append(HttpHeaders.ContentDisposition, "filename=face.png") })
            }).bodyAsText()
        }
        runBlocking {
            HttpClient(OkHttp).patch(ApiClient.url("/users/@me")) {
                header(ApiClient.SESSION_HEADER, bob)
                contentType(ContentType.Application.Json)
                // The id element is inserted as JSON, quotes included, so the body stays a valid
                // string field.
                setBody("{\"avatar\": ${Json.parseToJsonElement(avatar).jsonObject["id"]}}")
            }
        }
        openFriends()
        device.tap("bob")
        device.tap("ID card")
        // The photo sits below this label; the sampled pixel is 8 px right of the label's left
        // edge and 16 px under its bottom.
        val label = device.bounds("STRING_7F1303D9")
        // Each sample waits 100 ms and takes a new screenshot, so eventually keeps retrying until
        // the avatar has loaded.
        fun photo() = File.createTempFile("card", ".png").also { device.waitFor(100); device.screenshot(it) }
            .let { BitmapFactory.decodeFile(it.path).getPixel(label.left.toInt() + 8, label.bottom.toInt() + 16) }
        eventually { photo() == Color.RED }
    }

    /** Sends [method] [path] with a session [token]; gives the answer's JSON. */
    private fun call(method: String, token: String, path: String, body: String? = null) =
        (URL(ApiClient.url(path)).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty(ApiClient.SESSION_HEADER, token)
            body?.let {
                // doOutput must be set before the body is written; without a body, the request
                // sends none.
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.write(it.toByteArray())
            }
            // Any status other than 200 fails the test here, before the answer is read.
            assertEquals(200, responseCode)
            // The answer must be a JSON object; anything else throws.
            Json.parseToJsonElement(inputStream.reader().readText()).jsonObject
        }

    /** Ann accepts the request that Bob has sent her (in the seed), through the API. */
    private fun annAcceptsBob() =
        call("PUT", sessionOf("ann@example.com", "correct horse"), "/users/${call("GET", bob, "/users/@me").getValue("_id").jsonPrimitive.content}/friend")

    /**
     * Logs in and waits until all five section headers show, so later lookups can find them.
     */
    private fun openFriends() {
        program.logsIn()
        program.shows("Friends")
        device.tap("Friends")
        program.shows("Incoming requests", "Sent requests", "Online friends", "Offline friends", "Blocked")
    }

    /** Waits until [name] shows under the section [header] (the sections come in a fixed order). */
    private fun listedUnder(header: String, name: String) {
        // The headers must follow their on-screen order, since lastOrNull then picks the nearest
        // one above the name.
        val headers = listOf("Incoming requests", "Sent requests", "Online friends", "Offline friends", "Blocked")
        // Example: with texts Incoming requests, 1, bob, Sent requests, the name is at index 2 and
        // only Incoming requests comes before it. A missing name has index -1, which gives null
        // and keeps the wait going.
        fun section() = device.texts().let { texts -> headers.lastOrNull { it in texts && texts.indexOf(it) < texts.indexOf(name) } }
        // The wait lasts at most 30 s, polling every 100 ms, and the assertion then reports the
        // shown texts on failure.
        val end = System.currentTimeMillis() + 30_000
        while (section() != header && System.currentTimeMillis() < end) device.waitFor(100)
        assertEquals(device.texts().toString(), header, section())
    }

    /**
     * Polls every 100 ms until the text no longer shows, for up to 30 s.
     */
    private fun gone(text: String) {
        val end = System.currentTimeMillis() + 30_000
        while (text in device.texts() && System.currentTimeMillis() < end) device.waitFor(100)
        assertTrue(device.texts().toString(), text !in device.texts())
    }

    @Test
    fun anAccountMadeBySignUpShowsItsDiscriminator() {
        // Signs up without a session, expecting 204; onboarding then sets only a username.
        app.request("POST", "", "/auth/account/create", "{\"email\": \"dan@example.com\", \"password\": \"long enough pw\"}", 204)
        val dan = sessionOf("dan@example.com", "long enough pw")
        call("POST", dan, "/onboard/complete", "{\"username\": \"dan\"}")
        call("POST", dan, "/users/friend", "{\"username\": \"ann#0001\"}")
        openFriends()
        listedUnder("Incoming requests", "dan")
        device.tap("dan")
        // The new account shows discriminator 0001 even though the first account also holds 0001,
        // so discriminators repeat across usernames.
        program.shows("dan#0001")
    }

    @Test
    fun eachSectionsHeaderCountsItsUsers() {
        openFriends()
        // A header's count shows after its title.
        fun counts() = device.texts().let { texts ->
            listOf("Incoming requests", "Sent requests", "Online friends", "Offline friends", "Blocked").map { texts[texts.indexOf(it) + 1] }
        }
        listedUnder("Incoming requests", "bob")
        // Each count is the text right after its header. Before accepting, only the seeded
        // incoming request is counted, giving 1, 0, 0, 0, 0; accepting moves it to offline
        // friends, giving 0, 0, 0, 1, 0.
        assertEquals(listOf("1", "0", "0", "0", "0"), counts())
        device.tap("bob")
        device.tap("Accept")
        listedUnder("Offline friends", "bob")
        assertEquals(listOf("0", "0", "0", "1", "0"), counts())
    }
}
