package app.chat2

import app.ratelimit.ApiClient
import app.ratelimit.ApiException
import app.ratelimit.ErrorResponse
import io.ktor.client.request.delete
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The channel requests of the API. */
object ChannelRepository {
    /** Edits a channel: only the fields given change; removeFields clears fields ("Icon", "Description"). */
    suspend fun updateChannel(
        channelId: String,
        name: String? = null,
        description: String? = null,
        removeFields: List<String>? = null,
        muted: Boolean? = null,
        icon: String? = null,
    ) {
        checked(ApiClient.client.patch(ApiClient.endpoint("/channels/$channelId")) {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                name?.let { put("name", it) }
                description?.let { put("description", it) }
                icon?.let { put("icon", it) }
                muted?.let { put("muted", it) }
                removeFields?.let { put("remove", JsonArray(it.map(::JsonPrimitive))) }
            })
        })
    }

    suspend fun deleteChannel(channelId: String) {
        checked(ApiClient.client.delete(ApiClient.endpoint("/channels/$channelId")))
    }

    /** The body of a successful response; a failed one throws with the server's error. */
    private suspend fun checked(response: HttpResponse): String {
        val body = response.bodyAsText()
        if (!response.status.isSuccess()) throw ApiException(ApiClient.json.decodeFromString(ErrorResponse.serializer(), body).error)
        return body
    }
}
