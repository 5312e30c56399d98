package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.KSerializer

/** A message in a channel, as the API sends it; also the local copy of one being sent. */
@Serializable
data class ChatMessage(
    @SerialName("_id") val id: String? = null,
    val nonce: String? = null,
    @SerialName("channel") val channelId: String? = null,
    @SerialName("author") val authorId: String? = null,
    val content: String? = null,
    val mentions: List<String>? = null,
    val attachments: List<AutumnResource>? = null,
    val replies: List<String>? = null,
    val system: JsonObject? = null,
    val embeds: List<Embed>? = null,
    /** Who reacted with each emoji (a unicode one, or a custom emoji's id). */
    val reactions: Map<String, List<String>>? = null,
    val edited: String? = null,
    @Transient val isGrouped: Boolean = false,
) {
    val userId: String? get() = authorId
    val user_id: String? get() = authorId
    val system_message_data: JsonObject? get() = system

    /** The kind of a system message (a user joined, a channel was renamed, ...), or null for a user's message. */
    val systemType: String? get() = (system?.get("type") as? JsonPrimitive)?.content

    /** This message with the fields that an update carries. */
    fun merge(update: ChatMessage): ChatMessage = copy(
        content = update.content ?: content,
        mentions = update.mentions ?: mentions,
        attachments = update.attachments ?: attachments,
        system = update.system ?: system,
        embeds = update.embeds ?: embeds,
        reactions = update.reactions ?: reactions,
        edited = update.edited ?: edited,
    )
}

/** The serializer of a message, as its companion hands it out. */
object MessageSerializer : tb.b_2<ChatMessage>, KSerializer<ChatMessage> by ChatMessage.serializer()
