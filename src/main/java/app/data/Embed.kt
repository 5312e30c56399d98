package app.data

import kotlinx.serialization.Serializable

/** A link preview or a text embed attached to a message. */
@Serializable
data class Embed(
    val type: String? = null,
    val url: String? = null,
    val title: String? = null,
    val description: String? = null,
)
