package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A custom emoji: its parent (the server it belongs to) and name. */
@Serializable
data class Emoji(
    @SerialName("_id") val id: String? = null,
    val parent: EmojiParent? = null,
    val name: String? = null,
    val animated: Boolean? = null,
)

/** The same custom emoji, under the name that the emoji fetch, picker and sorting use. */
typealias EmojiEntry = Emoji

@Serializable
data class EmojiParent(val type: String? = null, val id: String? = null)
