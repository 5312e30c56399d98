package app.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer

/** A user's profile: the text about them and the background image. */
@Serializable
data class UserProfile(
    val content: String? = null,
    val background: AutumnResource? = null,
)

/** The serializer of a profile, as its companion hands it out. */
object UserProfileSerializer : tb.b_2<UserProfile>, KSerializer<UserProfile> by UserProfile.serializer()
