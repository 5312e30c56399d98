package app.data

import kotlinx.serialization.Serializable

/** A user's status: the custom text and the presence (Online, Idle, Focus, Busy, Invisible). */
@Serializable
data class StatusText(
    val text: String? = null,
    val presence: String? = null,
)
