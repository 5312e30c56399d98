package app.event

import kotlinx.serialization.Serializable

/**
 * Shell object used for determining the type of a WebSocket frame.
 * @property type The name of the type that the frame is.
 */
@Serializable(with = AnyFrameSerializer::class)
data class AnyFrame(val type: String)
