package app.event

import kotlinx.serialization.Serializable

/**
 * Fired when a [user] joins a server.
 * @property user The ID of the user that joined.
 * @property id The ID of the server that the [user] joined.
 */
@Serializable(with = ServerMemberJoinFrameSerializer::class)
data class ServerMemberJoinFrame(
    val type: String = "ServerMemberJoin",
    val id: String,
    val user: String
)
