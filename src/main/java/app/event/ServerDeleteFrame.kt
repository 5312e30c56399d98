package app.event

import kotlinx.serialization.Serializable

/**
 * Fired when the client stops being able to view
 * a [Server], due either to leaving, being kicked, being disabled,
 * or being deleted.
 * @property id The ID of the no-longer-visible server.
 */
@Serializable(with = ServerDeleteFrameSerializer::class)
data class ServerDeleteFrame(
    val type: String = "ServerDelete",
    val id: String
)
