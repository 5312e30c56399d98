package app.brand

import app.data.StatusText
import app.data.User
import app.data.UserProfile
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.realtime.SocketManager
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The users, messages and members that the client holds, the user requests, and the events socket's stream. */
object SelfUserSource {
    val users get() = AppState.userCache
    val messages get() = AppState.messageCache
    val members get() = AppState.members

    /** What the events socket receives. */
    val wsStateFlow get() = SocketManager.events

    /** Fetches a user from the API. */
    suspend fun load(userId: String): User =
        ApiClient.json.decodeFromString(User.serializer(), ApiClient.checkedBody(ApiClient.client.get(ApiClient.endpoint("/users/$userId"))))

    /** Fetches a user unless it is held already, and keeps it. */
    suspend fun fetch(userId: String): User = users[userId] ?: load(userId).also { users[userId] = it }

    /** Fetches the signed-in user. */
    suspend fun fetchSelf(): User = load("@me")

    /** Brings the signed-in user of a restored session into the app state. */
    suspend fun upload() {
        val self = fetchSelf()
        AppState.users[self.id!!] = self
        AppState.selfId = self.id
    }

    /** Fetches a user's profile. */
    suspend fun fetchProfile(userId: String): UserProfile =
        ApiClient.json.decodeFromString(UserProfile.serializer(), ApiClient.checkedBody(ApiClient.client.get(ApiClient.endpoint("/users/$userId/profile"))))

    suspend fun fetchUser(userId: String): UserProfile? = fetchProfile(userId)

    /** Changes the signed-in user's profile text, profile background or avatar (ids of uploaded files). */
    suspend fun editSelf(content: String? = null, avatar: String? = null, background: String? = null): User = patchSelf(buildJsonObject {
        avatar?.let { put("avatar", it) }
        if (content != null || background != null) {
            put("profile", buildJsonObject {
                content?.let { put("content", it) }
                background?.let { put("background", it) }
            })
        }
    })

    /** Sets the signed-in user's status, or clears the fields named ("StatusText", "Avatar", ...). */
    suspend fun updateProfile(fields: List<String>? = null, statusText: StatusText? = null): User = patchSelf(buildJsonObject {
        statusText?.let { put("status", ApiClient.json.encodeToJsonElement(StatusText.serializer(), it)) }
        fields?.let { put("remove", JsonArray(it.map(::JsonPrimitive))) }
    })

    /**
     * A font resource at a weight, as the theme's compiled calls give it: [defaults] marks the arguments left out, and
     * one that leaves out the style (4) is upright, while one that gives it asks for the italic.
     */
    fun font(resId: Int, weight: FontWeight, defaults: Int): Font =
        Font(resId, weight, if (defaults and 4 != 0) FontStyle.Normal else FontStyle.Italic)

    /**
     * A variable font resource at a weight and style (0 upright, 1 italic) with its axis settings; [defaults] (8 at every
     * call) leaves only the loading strategy out, which stays the library's.
     */
    @OptIn(ExperimentalTextApi::class)
    fun variableFont(resId: Int, weight: FontWeight, style: Int, settings: FontVariation.Settings, defaults: Int): Font =
        Font(resId, weight, FontStyle(style), variationSettings = settings)

    private suspend fun patchSelf(body: JsonObject): User {
        val response = ApiClient.client.patch(ApiClient.endpoint("/users/@me")) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        return ApiClient.json.decodeFromString(User.serializer(), ApiClient.checkedBody(response)).also { user ->
            user.id?.let { users[it] = user }
        }
    }
}
