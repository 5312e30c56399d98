package app.chat2

import app.data.Channel
import app.data.ChatMessage
import app.data.FetchResult
import app.data.Member
import app.data.RankEntry
import app.data.User
import app.id.ChannelId
import app.id.OverviewDestination
import app.navigation.ErrorEvent
import app.ratelimit.ApiClient
import app.ratelimit.AppState
import app.repository.ChannelRepositories
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The channel requests of the API. */
object ChannelRepository {
    /**
     * Edits a channel: only the fields given change; removeFields clears fields ("Icon", "Description"). The app
     * state takes the edited channel that the server answers with, since the screens read the channel from it.
     */
    suspend fun updateChannel(
        channelId: String,
        name: String? = null,
        description: String? = null,
        removeFields: List<String>? = null,
        muted: Boolean? = null,
        icon: String? = null,
    ) {
        val edited = ApiClient.json.decodeFromString(Channel.serializer(), ApiClient.checkedBody(ApiClient.client.patch(ApiClient.endpoint("/channels/$channelId")) {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                name?.let { put("name", it) }
                description?.let { put("description", it) }
                icon?.let { put("icon", it) }
                muted?.let { put("muted", it) }
                removeFields?.let { put("remove", JsonArray(it.map(::JsonPrimitive))) }
            })
        }))
        edited.id?.let { AppState.channels[it] = edited }
    }

    /** The channels that this account is deleting: their info pops back by itself once the delete returns. */
    val deleting: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    suspend fun deleteChannel(channelId: String) {
        val serverId = AppState.channels[channelId]?.serverId
        deleting += channelId
        try {
            ApiClient.checkedBody(ApiClient.client.delete(ApiClient.endpoint("/channels/$channelId")))
        } finally {
            deleting -= channelId
        }
        // The home gives way to its server, as for a channel deleted while it shows (ConnectionCardBody); a conversation's, to
        // the conversations.
        ChannelRepositories.repository.publishError(ErrorEvent(channelId = serverId?.let(::ChannelId) ?: OverviewDestination))
    }

    /** A page of a channel's messages, with their authors and the authors' memberships. */
    @Serializable
    class MessagesResponse(
        val messages: List<ChatMessage>? = null,
        val users: List<User>? = null,
        val members: List<Member>? = null,
    )

    /** Fetches up to limit messages, newest first, before or after a message id, or those around one. */
    suspend fun fetchMessages(
        channelId: String?,
        limit: Int,
        includeUsers: Boolean,
        before: String?,
        after: String?,
        around: String?,
    ): MessagesResponse {
        val response = ApiClient.client.get(ApiClient.endpoint("/channels/$channelId/messages")) {
            parameter("limit", limit)
            parameter("include_users", includeUsers)
            parameter("before", before)
            parameter("after", after)
            parameter("nearby", around)
        }
        return ApiClient.json.decodeFromString(MessagesResponse.serializer(), ApiClient.checkedBody(response))
    }

    /** Marks a channel read up to a message. */
    suspend fun ackMessage(channelId: String, messageId: String) {
        ApiClient.checkedBody(ApiClient.client.put(ApiClient.endpoint("/channels/$channelId/ack/$messageId")))
    }

    /** Fetches a user's membership of a server and keeps it. */
    suspend fun fetchMember(serverId: String, userId: String): Member =
        ApiClient.json.decodeFromString(Member.serializer(), ApiClient.checkedBody(ApiClient.client.get(ApiClient.endpoint("/servers/$serverId/members/$userId"))))
            .also(AppState.members::put)

    /** A new server and its channels. */
    @Serializable
    class CreatedServer(val server: RankEntry, val channels: List<Channel>? = null)

    /** Creates a server that the user owns. */
    suspend fun createServer(name: String, description: String): CreatedServer {
        val response = ApiClient.client.post(ApiClient.endpoint("/servers/create")) {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                put("name", name)
                put("description", description)
            })
        }
        return ApiClient.json.decodeFromString(CreatedServer.serializer(), ApiClient.checkedBody(response))
    }

    /** Creates an invite to a channel's server; its code. */
    suspend fun createInvite(channelId: String): String =
        ApiClient.json.parseToJsonElement(ApiClient.checkedBody(ApiClient.client.post(ApiClient.endpoint("/channels/$channelId/invites"))))
            .jsonObject.getValue("_id").jsonPrimitive.content

    /** Joins the server of an invite; the server and its channels. */
    suspend fun joinInvite(code: String): CreatedServer =
        ApiClient.json.decodeFromString(CreatedServer.serializer(), ApiClient.checkedBody(ApiClient.client.post(ApiClient.endpoint("/invites/$code"))))

    /** A server's members and their users, as the members path answers. */
    @Serializable
    class MembersResponse(val members: List<Member>, val users: List<User>)

    /** What the member list takes: each member with their user. */
    class FetchedMembers(val members: List<FetchResult>)

    /** Fetches a server's members (all of them, or only those online) and keeps them and their users. */
    suspend fun fetchMembers(serverId: String, fullFetch: Boolean): FetchedMembers {
        val response = ApiClient.json.decodeFromString(
            MembersResponse.serializer(),
            ApiClient.checkedBody(ApiClient.client.get(ApiClient.endpoint("/servers/$serverId/members")) { parameter("exclude_offline", !fullFetch) }),
        )
        response.users.forEach { user -> AppState.users[user.id!!] = user }
        response.members.forEach(AppState.members::put)
        return FetchedMembers(response.members.map { member -> FetchResult(member, response.users.firstOrNull { it.id == member.id?.user }) })
    }
}
