package app.event

import kotlinx.serialization.Serializable

/**
 * The "UserMoveVoiceChannel" websocket event: the voice node to join and the token for it.
 */
@Serializable(with = UserMoveVoiceChannelFrameSerializer::class)
data class UserMoveVoiceChannelFrame(
    val type: String = "UserMoveVoiceChannel",
    val node: String,
    val token: String
)
