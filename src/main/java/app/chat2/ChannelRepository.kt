package app.chat2

import app.ratelimit.ApiClient
import io.ktor.client.request.delete
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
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
        ApiClient.checkedBody(ApiClient.client.patch(ApiClient.endpoint("/channels/$channelId")) {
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
        ApiClient.checkedBody(ApiClient.client.delete(ApiClient.endpoint("/channels/$channelId")))
    }
}
