/*
 * Logs in to a ChatServer seeded with one account and checks avatarUrl in three cases: a user
 * without an avatar, no user at all, and a user after a picture is uploaded and set with editSelf.
 * Each address is fetched through ApiClient.
 */
package app.brand

import app.chat2.AttachmentUploader
import app.data.User
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import common.MfaApi
import io.ktor.client.request.get
import io.ktor.client.statement.readRawBytes
import io.ktor.http.ContentType
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import server.ChatServer

/** Avatars' addresses, fetched through the app's client from the server stand-in. */
class AvatarUrlTest {
    private val server = ChatServer().seed("""{"accounts": [{"email": "a@x.test", "password": "pa", "username": "ann"}]}""").start()

    init {
        // This runs as each test instance is constructed, so ApiClient talks to that instance's
        // own server.
        ApiClient.configure(server.url)
    }

    @After
    fun stop() = server.stop()

    private fun fetch(url: String) = runBlocking { ApiClient.client.get(url).readRawBytes() }

    @Test
    fun aUserWithoutAnAvatarHasTheDefaultOneAndAnUploadedAvatarIsFetchedFromTheFileServer() = runBlocking {
        AppState.saveSessionToken(MfaApi.login("a@x.test", "pa").session!!.sessionToken)
        val self = SelfUserSource.fetchSelf()
        assertEquals(ApiClient.url("/users/${self.id}/default_avatar"), avatarUrl(self))
        // ImageIO.read returns null for bytes it cannot decode, so a non-null result shows the
        // default avatar is a real image.
        assertNotNull(ImageIO.read(fetch(avatarUrl(self)).inputStream()))
        // Without a user, the default avatar of the zero id.
        assertEquals(ApiClient.url("/users/${"0".repeat(26)}/default_avatar"), avatarUrl(null as User?))

        // The default avatar's own bytes become the upload, so the final fetch can be compared
        // with them byte for byte.
        val picture = File.createTempFile("avatar", ".png").apply { writeBytes(fetch(avatarUrl(self))) }
        val id = AttachmentUploader.upload(picture, picture.name, "avatars", ContentType.Image.PNG) {}
        val withAvatar = SelfUserSource.editSelf(avatar = id)
        assertArrayEquals(picture.readBytes(), fetch(avatarUrl(withAvatar)))
    }
}
