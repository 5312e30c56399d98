package app.data

import kotlinx.serialization.Serializable

/** Who is in a voice channel. */
@Serializable
data class VoiceState(
    val id: String? = null,
    val participants: List<VoiceParticipant> = emptyList(),
)

@Serializable
data class VoiceParticipant(val id: String? = null)
