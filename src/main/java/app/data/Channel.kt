package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer

/** A channel as the API sends it; also known to the code as [ChannelInfo]. */
@Serializable
data class Channel(
    @SerialName("_id") val id: String? = null,
    @SerialName("channel_type") val channelType: ChannelType? = null,
    val name: String? = null,
    val description: String? = null,
    @SerialName("server") val serverId: String? = null,
    val recipients: List<String>? = null,
    val icon: AutumnResource? = null,
    @SerialName("last_message_id") val lastMessageId: String? = null,
    val muted: Boolean? = null,
    /** Whether a direct message is open (has been used). */
    val active: Boolean? = null,
    /** Whether the channel asks for an age gate. */
    val nsfw: Boolean? = null,
) {
    val type: ChannelType? get() = channelType
    val brandId: String? get() = serverId
    val slug: String? get() = id
    /** The server whose last opened channel this one is filed as. */
    val lastChannelId: String? get() = serverId
}

typealias ChannelInfo = Channel

/** The serializer of a channel, as its companion hands it out. */
object ChannelSerializer : tb.b_2<Channel>, KSerializer<Channel> by Channel.serializer()
