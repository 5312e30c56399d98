package app.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer

/** A link preview or a text embed attached to a message. */
@Serializable
data class Embed(
    val type: String? = null,
    val url: String? = null,
    val title: String? = null,
    val description: String? = null,
    /** A video or music player that the link opens in place. */
    val special: Special? = null,
)

/** The serializer of an embed, as its companion hands it out. */
object EmbedSerializer : tb.b_2<Embed>, KSerializer<Embed> by Embed.serializer()
