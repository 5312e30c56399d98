/*
 * Runs profile actions against a local ChatServer seeded from a file and checks how failures are
 * reported in the view model's state. JUnit builds a new instance for each test, so each test gets
 * a fresh server, a cleared AppState, a new login and a connected socket. Failures are provoked by
 * stopping the server partway through a test, or by offering a WebP picture through a registered
 * content provider. The @After hook disconnects the socket and stops the server.
 */
package app.settings

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.brand.SelfUserSource
import app.eventually
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.realtime.SocketManager
import app.state.ComposeRuntime
import app.ui.actions.StatusTextRemover
import common.MfaApi
import java.io.ByteArrayInputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ChatServer

/** Failures of the profile's tasks, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val server = ChatServer().seed(File("stubs/server/seed.json")).start()
    private val app = RuntimeEnvironment.getApplication()
    private val image = File.createTempFile("face", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

    init {
        ApiClient.configure(server.url)
        AppState.clear()
        // State is cleared before the token is saved, and the token is saved before the socket
        // connects, so the connection belongs to this login only.
        runBlocking { AppState.saveSessionToken(MfaApi.login("ann@example.com", "correct horse").session!!.sessionToken) }
        SocketManager.connect()
        // Waits until selfId is set, so each test starts with the signed-in user known to
        // AppState.
        eventually { AppState.selfId != null }
    }

    @After
    fun stop() {
        SocketManager.disconnect()
        server.stop()
    }

    @Test
    fun failuresToRemoveTheStatusOrUploadAreShown() {
        val error = ComposeRuntime.mutableStateOf<String?>(null)
        // With the server stopped, both the status removal and the upload fail on the network.
        server.stop()
        runBlocking { StatusTextRemover({}, app, error).execute() }
        assertEquals(app.getString(chat.stoat.R.string.model_feature_experimental), error.value)
        val model = ProfileViewModel(app)
        runBlocking { AvatarUploadCoroutine(image, Uri.parse("content://files/face.png"), "image/png", model).run() }
        assertTrue(model.statusState.value != null)
        // After the failed upload, the progress is back at zero rather than left partway.
        assertEquals(0f, model.progressState.floatValue)
    }

    /** A picker's provider, which gives a picture the type that its name says. */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        /**
         * For face.webp, the text after the last dot gives image/webp; a URI without a path
         * segment would throw on the !!.
         */
        override fun getType(uri: Uri) = "image/" + uri.lastPathSegment!!.substringAfterLast('.')
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aWebpPictureIsRefusedAsAnAvatarOrABackground() {
        Robolectric.setupContentProvider(Pictures::class.java, "pictures")
        val picture = Uri.parse("content://pictures/face.webp")
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(byteArrayOf(1)))
        val model = ProfileViewModel(app)
        // The second argument selects what the picture is for: after 0 the account's avatar is
        // checked to still be null on the server, and 1 is tried next with the same picture.
        UriCopyCallback(model, 0)(picture)
        assertEquals("WebP is not supported", model.statusState.value)
        assertEquals(null, runBlocking { SelfUserSource.fetchSelf() }.avatar)
        UriCopyCallback(model, 1)(picture)
        assertEquals("WebP is not supported", model.statusState.value)
    }

    @Test
    fun aRemovalThatSucceedsAfterAFailedOneShowsNoError() {
        val model = ProfileViewModel(app)
        model.avatarUrl.value = "https://media.example/autumn/avatars/face"
        // The first removal runs with the server down and must leave an error in statusState.
        server.stop()
        runBlocking { ClearAvatarCoroutine(model, null)(this) }
        assertTrue(model.statusState.value != null)
        // The same server is started again, so the retry succeeds and must clear the earlier
        // error.
        server.start()
        runBlocking { ClearAvatarCoroutine(model, null)(this) }
        assertEquals(null, model.statusState.value)
        // Removed, the avatar no longer shows in the form or the card.
        assertEquals(null, model.avatarUrl.value)
    }
}
