package app.data

import kotlinx.serialization.Serializable

/** A user's profile: the text about them and the background image. */
@Serializable
data class UserProfile(
    val content: String? = null,
    val background: AutumnResource? = null,
)
