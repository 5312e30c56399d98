/*
 * Drives the media viewers, calls and invite links through the UI of one full program run per
 * test. Most tests sign in and post a file with postsFile, which uploads first and then sends a
 * message naming the upload's id. They then open the file in general and check the viewer. Share
 * and Save are checked through the activities Robolectric records as started, reading shared
 * content back byte for byte. Calls use device.ring and the lines kept by ShadowLog, and invite
 * tests open links made over the REST API. The last tests stop the server and expect crashesOnTap
 * to report no throwables.
 */
package app.media

import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.request
import app.ProgramRun
import app.chat2.AttachmentUploader
import app.data.AutumnResource
import app.eventually
import app.ratelimit.AppState
import app.sessionOf
import chat.stoat.ChatApplication
import chat.stoat.activities.MainActivity
import chat.stoat.activities.voice.IncomingActivity
import io.ktor.http.ContentType
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The viewers, the call, links and invites as a user reaches them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MediaTest {
    /**
     * Each test starts a fresh run from the unchanged seed file, and the server and device are
     * both taken from that run.
     */
    private val program = ProgramRun(File("stubs/server/seed.json").readText())
    private val server = program.server
    private val device = program.device

    /**
     * JUnit builds a new instance for each test, so this clearing runs before every test, and the
     * content addresses FileProvider hands out are built from the current test's folders.
     */
    init {
        // The file provider keeps the folders of the first test's data directory for the whole process.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun stop() = program.stop()

    /** Ann posts [content] in general with a file of [bytes] as [name]. */
    private fun postsFile(content: String, name: String, type: ContentType, bytes: ByteArray): String {
        // This throws unless exactly one known channel is named general.
        val general = AppState.channels.values.single { it.name == "general" }.id
        // The upload's name becomes the temp file's suffix. The bytes written here are what the
        // viewers and shares must give back.
        val file = File.createTempFile("upload", name).apply { writeBytes(bytes) }
        // The upload yields the id that the message then refers to. The empty lambda ignores
        // progress.
        val id = runBlocking { AttachmentUploader.upload(file, name, "attachments", type) {} }
        request("POST", AppState.currentToken, "/channels/$general/messages", "{\"content\": \"$content\", \"attachments\": [\"$id\"]}")
        return id
    }

    @Test
    fun aPictureOpensZoomsAndIsSharedAndSaved() {
        program.opensHome()
        // A real 8 by 8 PNG, compressed at full quality, whose exact bytes the shared stream must
        // later match.
        val png = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        postsFile("look", "view.png", ContentType.Image.PNG, png)
        device.tap("general")
        program.shows("look", "view.png")
        device.tap("view.png")
        program.shows("Share", "Save")
        // A double tap zooms the picture in.
        val before = device.bounds("view.png")
        // The zoomed width must be more than 1.5 times the width before. For example, a width of
        // 100 before needs more than 150 after.
        device.zoom("view.png")
        assertTrue("${device.bounds("view.png")} $before", device.bounds("view.png").width > before.width * 1.5f)

        device.tap("Share")
        // Share starts its activity asynchronously. Peeking leaves that activity queued until
        // nextStartedActivity takes it.
        eventually { shadowOf(device.activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(device.activity).nextStartedActivity
        // The started activity is a chooser, and the send intent travels inside it as
        // EXTRA_INTENT.
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "image/png", sent.action to sent.type)
        val stream = sent.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        // Reading through the content resolver proves that the shared address resolves to exactly
        // the posted bytes.
        assertTrue(png.contentEquals(device.activity.contentResolver.openInputStream(stream)!!.readBytes()))

        device.tap("Save")
        // The place to save to is asked for under the picture's name.
        assertEquals("view.png", shadowOf(device.activity).peekNextStartedActivityForResult().intent.getStringExtra(Intent.EXTRA_TITLE))
        // device.pick answers the request with this file. The save is complete once the file's
        // length equals the posted PNG's size.
        val place = File.createTempFile("saved", ".png")
        device.pick(place)
        eventually { place.length() == png.size.toLong() }
    }

    @Test
    fun aVideoOpensAndIsShared() {
        program.opensHome()
        postsFile("watch this", "clip.mp4", ContentType.Video.MP4, ByteArray(64) { it.toByte() })
        // A tapped video opens its viewer, over the channel.
        device.tap("general")
        // Counts live threads with ExoPlayer's playback thread name. The count taken before the
        // viewer opens is the baseline that the test must return to.
        fun players() = Thread.getAllStackTraces().keys.count { it.isAlive && it.name == "ExoPlayer:Playback" }
        val before = players()
        device.tap("clip.mp4")
        program.shows("clip.mp4", "00:00", "Share")
        // No Send button shows while the viewer covers the channel, and after back it shows again.
        assertTrue(device.texts().toString(), "Send" !in device.texts())
        device.tap("Share")
        eventually { shadowOf(device.activity).peekNextStartedActivity() != null }
        val sent = shadowOf(device.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "video/mp4", sent.action to sent.type)
        val stream = sent.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertEquals(64, device.activity.contentResolver.openInputStream(stream)!!.readBytes().size)
        device.back()
        program.shows("watch this", "Send")
        // The viewer closed lets its player go, which no longer plays.
        eventually { players() == before }
    }

    @Test
    fun aSoundShowsItsLengthBeforeItPlaysInPlaceAndIsSavedWherePicked() {
        program.opensHome()
        // Three seconds of silence.
        val wav = java.io.ByteArrayOutputStream().also {
            // 8000 samples a second, 8-bit, signed, mono: one byte per sample, so 24,000 bytes
            // last 24,000 / 8000 = 3 s, shown as 00:03.
            val format = javax.sound.sampled.AudioFormat(8000f, 8, 1, true, false)
            javax.sound.sampled.AudioSystem.write(javax.sound.sampled.AudioInputStream(ByteArray(24_000).inputStream(), format, 24_000), javax.sound.sampled.AudioFileFormat.Type.WAVE, it)
        }.toByteArray()
        postsFile("keep this", "keep.wav", ContentType("audio", "wav"), wav)
        device.tap("general")
        // Its length shows once it is loaded, before it plays.
        program.shows("keep this", "keep.wav", "00:00", " / 00:03")
        // A sound of an hour or more shows its hours, then the minutes past them.
        assertEquals("01:02:05", app.media.ui.formatDuration(3_725_000))
        // The player's play button, then its menu button, have no label to tap by; played, it runs to its end.
        fun controls() = device.nodes().let { nodes -> nodes.drop(nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "keep.wav" } == true }) }
            .filter { SemanticsActions.OnClick in it.config }
        controls()[0].config[SemanticsActions.OnClick].action!!()
        // Once it has played through, the position reads 00:03, the same as the length.
        program.shows("keep.wav", "00:03", " / 00:03")
        controls()[1].config[SemanticsActions.OnClick].action!!()
        device.waitFor()
        device.tap("Save")
        val place = File.createTempFile("saved", ".wav")
        device.pick(place)
        eventually { place.length() == wav.size.toLong() }
    }

    @Test
    fun anIncomingCallShowsItsScreenWhichDecliningCloses() {
        program.opensHome()
        device.ring("bob")
        program.shows("bob", "Answer", "Decline")
        // Ringing replaces the main screen with IncomingActivity until the call is declined.
        assertTrue(device.activity is IncomingActivity)
        device.tap("Decline")
        program.shows("Home", "general")
        assertTrue(device.activity is MainActivity)
        // Declined, the call ended as rejected.
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("Call ended with cause") && "REJECTED" in it.msg })
    }

    @Test
    fun anAnsweredCallLogsItsCallbacks() {
        program.opensHome()
        device.ring("bob")
        device.tap("Answer")
        program.shows("Home", "general")
        val logged = ShadowLog.getLogs().map { it.msg }
        assertTrue(logged.toString(), "Call answered with 1" in logged && "Call state changed to active" in logged)
    }

    /** Posts [body] to [path] with a session [token]; the answer. */
    private fun posts(token: String, path: String, body: String) = Json.parseToJsonElement(request("POST", token, path, body)).jsonObject

    /** Carol creates the server Book club; the code of an invite to it. */
    private fun carolsInvite(): String {
        // Signs in as the second seeded account over the API, not the UI, so the device's own
        // session is untouched.
        val carol = sessionOf("carol@example.com", "hunter two")
        // The new server's first channel, taken from the creation answer's channels array, is the
        // one the invite points to.
        val channel = posts(carol, "/servers/create", "{\"name\": \"Book club\"}")["channels"]!!.jsonArray[0].jsonObject["_id"]!!.jsonPrimitive.content
        // The invite's _id is its code, the last part of the link that the tests open.
        return posts(carol, "/channels/$channel/invites", "{}")["_id"]!!.jsonPrimitive.content
    }

    @Test
    fun anInviteLinkFromOutsideJoinsItsServer() {
        program.logsIn()
        val code = carolsInvite()
        // Opened while the friends show, over the home.
        device.tap("Friends")
        program.shows("Blocked")
        device.open("https://app.example/invite/$code")
        program.shows(code, "Join")
        device.tap("Join")
        program.shows("General", "Message")
        // Joining also puts the new server into AppState, not only on screen.
        assertTrue(AppState.servers.values.any { it.name == "Book club" })
        // Back, the home is at the joined server.
        device.back()
        program.shows("Book club", "General")
        // Lowercase general belongs to the seeded server. Its absence shows that the home switched
        // to the joined server, whose channel is General.
        assertFalse(device.texts().toString(), "general" in device.texts())
        // Joined once, the link fails.
        device.open("https://app.example/invite/$code")
        device.tap("Join")
        // Joining the same code a second time shows the error name the server answers with.
        program.shows("AlreadyInServer")
    }

    /** In a new process (nothing in memory, the session stored), a link from outside joins as the signed-in account. */
    @Test
    fun anInviteLinkOpenedInANewProcessJoinsAsTheStoredSession() {
        program.opensHome()
        val code = carolsInvite()
        // Clearing AppState drops everything held in memory, and onCreate runs again as at a
        // process start, so only stored data remains.
        AppState.clear()
        (RuntimeEnvironment.getApplication() as ChatApplication).onCreate()
        device.open("https://app.example/invite/$code")
        device.tap("Join")
        program.shows("General", "Message")
    }

    @Test
    fun aServerJoinedByItsInviteBringsItsOwnEmojisToThePicker() {
        program.opensHome()
        val general = AppState.channels.values.single { it.name == "general" }.id
        // The invite is made by the first signed-in account, for its general channel, before that
        // account logs out.
        val code = Json.parseToJsonElement(request("POST", AppState.currentToken, "/channels/$general/invites")).jsonObject.getValue("_id").jsonPrimitive.content
        device.tap("Settings")
        device.tap("Log out")
        program.logsIn("carol@example.com", "hunter two")
        program.shows("Saved notes")
        device.open("https://app.example/invite/$code")
        device.tap("Join")
        program.shows("general", "Message")
        device.tap("Emoji")
        // wave belongs to the joined server, so the picker has taken in that server's emojis.
        program.shows("wave")
    }

    @Test
    fun anInviteLinkOpenedSignedOutShowsTheServersError() {
        // No one is signed in here, so the join is refused.
        device.open("https://app.example/invite/${carolsInvite()}")
        device.tap("Join")
        program.shows("Unauthenticated")
    }

    @Test
    fun anotherFileOpensItsAddressWhenTapped() {
        program.opensHome()
        val id = postsFile("read this", "notes.txt", ContentType.Text.Plain, "hello".toByteArray())
        device.tap("general")
        program.shows("read this", "notes.txt")
        device.tap("notes.txt")
        val opened = shadowOf(device.activity).nextStartedActivity
        // The ?. operators make a missing activity fail the comparison with nulls rather than
        // throw.
        assertEquals(Intent.ACTION_VIEW to AutumnResource(id, "attachments").content, opened?.action to opened?.dataString)
    }

    @Test
    fun aVideoOpensInTheChosenTheme() {
        program.opensHome()
        postsFile("watch this", "clip.mp4", ContentType.Video.MP4, ByteArray(64) { it.toByte() })
        device.tap("general")
        program.shows("watch this", "clip.mp4")
        // The colour that the file's name is drawn in, in the timeline (in the theme, Default), then in the viewer.
        val timeline = program.style("clip.mp4").color
        device.tap("clip.mp4")
        program.shows("clip.mp4", "Share")
        assertEquals(timeline, program.style("clip.mp4").color)
    }

    @Test
    fun aVideoSharedWhileTheServerCannotBeReachedKeepsTheAppRunning() {
        program.opensHome()
        postsFile("watch this", "clip.mp4", ContentType.Video.MP4, ByteArray(64) { it.toByte() })
        device.tap("general")
        device.tap("clip.mp4")
        program.shows("clip.mp4", "Share")
        // The server stops only after the viewer is open, so Share runs with the file already
        // shown but the server gone.
        server.stop()
        assertEquals(emptyList<Throwable>(), program.crashesOnTap("Share"))
        program.shows("clip.mp4", "Share")
    }

    @Test
    fun aPictureSharedOrSavedWhileTheServerIsDownKeepsTheAppRunning() {
        program.opensHome()
        postsFile("look", "view.png", ContentType.Image.PNG, ByteArray(8))
        device.tap("general")
        program.shows("look", "view.png")
        device.tap("view.png")
        program.shows("Share", "Save")
        server.stop()
        assertEquals(emptyList<Throwable>(), program.crashesOnTap("Share"))
        // Save also needs a place picked, so the pick is passed to crashesOnTap along with the
        // tap.
        assertEquals(emptyList<Throwable>(), program.crashesOnTap("Save") { device.pick(File.createTempFile("saved", ".png")) })
    }
}
