package app.event

import tb.Serializable

/**
 * Fired when a [user] joins a server.
 * @property user The ID of the user that joined.
 * @property id The ID of the server that the [user] joined.
 */
@Serializable
data class ServerMemberJoinFrame(
    val type: String = "ServerMemberJoin",
    val id: String,
    val user: String
)
