package app.readstate

import androidx.compose.runtime.mutableStateMapOf
import app.chat2.ChannelRepository
import app.data.Channel
import app.ratelimit.ApiClient
import io.ktor.client.request.get
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** What the user has read: the last message read in each channel, as the server keeps it. */
object ReadStateRepository {
    /** The id of the last message read, by channel; the events socket's acks keep it current. */
    val lastRead = mutableStateMapOf<String, String>()

    suspend fun markRead(channelId: String, messageId: String) = ChannelRepository.ackMessage(channelId, messageId)

    /** Takes the read marks of all channels from the server. */
    suspend fun fetch() {
        ApiClient.json.parseToJsonElement(ApiClient.checkedBody(ApiClient.client.get(ApiClient.endpoint("/sync/unreads")))).jsonArray.forEach {
            val mark = it.jsonObject
            val channel = mark.getValue("_id").jsonObject.getValue("channel").jsonPrimitive.content
            (mark["last_id"] as? JsonPrimitive)?.contentOrNull?.let { id -> lastRead[channel] = id }
        }
    }

    /** Whether a channel holds a message newer than the last one read (ids sort in the order of their making). */
    fun isUnread(channel: Channel): Boolean {
        val last = channel.lastMessageId ?: return false
        return lastRead[channel.id]?.let { it < last } ?: true
    }
}
