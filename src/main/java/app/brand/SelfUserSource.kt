package app.brand

import app.data.User
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.realtime.SocketManager
import io.ktor.client.request.get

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
}
