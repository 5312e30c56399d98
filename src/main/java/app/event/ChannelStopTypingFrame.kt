package app.event

import kotlinx.serialization.Serializable

/**
 * The "ChannelStopTyping" websocket event.
 * @property id The channel in which the user stopped typing.
 * @property user The user who stopped typing.
 */
@Serializable(with = ChannelStopTypingFrameSerializer::class)
data class ChannelStopTypingFrame(
    val type: String = "ChannelStopTyping",
    val id: String,
    val user: String
)
