/*
 * Signs two seeded accounts in with MfaApi and switches between them by saving one token or the
 * other into AppState before each block. It checks that the server's error text reaches the caller
 * in two forms. From CredentialValidator it arrives as state, and from addFriend as an exception
 * message. Relationships are read back through a GET of the other user.
 */
package app.brand

import androidx.compose.runtime.mutableStateOf
import app.friends.CredentialValidator
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import common.MfaApi
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import server.ChatServer

/** Friends and blocks through the app's own requests, against the server stand-in. */
class SocialRequestsTest {
    private val server = ChatServer().seed(
        """{"accounts": [{"email": "a@x.test", "password": "pa", "username": "ann"},
                         {"email": "b@x.test", "password": "pb", "username": "bob"}]}""",
    ).start()

    init {
        ApiClient.configure(server.url)
    }

    @After
    fun stop() = server.stop()

    private fun signIn(email: String, password: String): String = runBlocking {
        // This leaves the signed-in account's token saved in AppState and also returns it, so
        // later blocks can switch back to it.
        MfaApi.login(email, password).session!!.sessionToken.also(AppState::saveSessionToken)
    }

    private fun <T> asUser(token: String, block: suspend () -> T): T = runBlocking {
        AppState.saveSessionToken(token)
        block()
    }

    private fun idOf(token: String) = asUser(token) { field("@me", "_id") }

    private suspend fun field(userId: String, key: String) =
        ApiClient.json.parseToJsonElement(ApiClient.client.get(ApiClient.endpoint("/users/$userId")).bodyAsText())
            .jsonObject[key]!!.jsonPrimitive.content

    @Test
    fun theServersErrorReachesTheCaller() {
        val ann = signIn("a@x.test", "pa")
        val bobId = idOf(signIn("b@x.test", "pb"))
        val error = mutableStateOf<String?>(null)
        // The validator reports into the error state passed to it; here the server's NotFound is
        // what lands there.
        asUser(ann) { CredentialValidator(mutableStateOf("bob"), mutableStateOf("0002"), error, mutableStateOf(true)) }
        assertEquals("NotFound", error.value)

        asUser(ann) { blockUser(bobId) }
        assertEquals("Blocked", asUser(ann) { field(bobId, "relationship") })
        // While ann blocks bob, addFriend throws, and the exception's message is the server's
        // Blocked.
        assertEquals("Blocked", assertThrows(Exception::class.java) { asUser(ann) { addFriend(bobId) } }.message)
        asUser(ann) { unblockUser(bobId) }
        assertEquals("None", asUser(ann) { field(bobId, "relationship") })
    }
}
