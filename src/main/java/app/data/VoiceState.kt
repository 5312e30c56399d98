package app.data

import kotlinx.serialization.Serializable

/** A voice channel's state. */
@Serializable
data class VoiceState(
    val id: String? = null,
)
