package app.api

import app.data.ChatMessage
import app.ratelimit.ApiClient
import io.ktor.client.request.delete
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.http.encodeURLPathPart
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Sending, editing and deleting messages. */
object MessagesApi {
    /** Sends a message with its nonce, the ids of the messages it replies to and of its uploaded attachments. */
    suspend fun send(
        channelId: String,
        content: String,
        nonce: String,
        replies: List<String>,
        attachments: List<String>,
        idempotencyKey: String,
    ): ChatMessage {
        val response = ApiClient.client.post(ApiClient.endpoint("/channels/$channelId/messages")) {
            header("Idempotency-Key", idempotencyKey)
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                put("content", content)
                put("nonce", nonce)
                put("replies", buildJsonArray {
                    replies.forEach { add(buildJsonObject { put("id", it); put("mention", false) }) }
                })
                put("attachments", JsonArray(attachments.map(::JsonPrimitive)))
            })
        }
        return ApiClient.json.decodeFromString(ChatMessage.serializer(), ApiClient.checkedBody(response))
    }

    /** Replaces the text of one's own message. */
    suspend fun edit(channelId: String, messageId: String, content: String): ChatMessage {
        val response = ApiClient.client.patch(ApiClient.endpoint("/channels/$channelId/messages/$messageId")) {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("content", content) })
        }
        return ApiClient.json.decodeFromString(ChatMessage.serializer(), ApiClient.checkedBody(response))
    }

    /** Adds one's reaction with an emoji (a unicode one, or a custom emoji's id) to a message, or removes it. */
    suspend fun react(channelId: String, messageId: String, emoji: String, remove: Boolean) {
        val url = ApiClient.endpoint("/channels/$channelId/messages/$messageId/reactions/" + emoji.encodeURLPathPart())
        ApiClient.checkedBody(if (remove) ApiClient.client.delete(url) else ApiClient.client.put(url))
    }

    /** Deletes one's own message. */
    suspend fun delete(channelId: String, messageId: String) {
        ApiClient.checkedBody(ApiClient.client.delete(ApiClient.endpoint("/channels/$channelId/messages/$messageId")))
    }
}
