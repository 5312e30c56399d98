package app.profile

import kotlinx.serialization.Serializable

/** What a friend's QR code carries: their name and discriminator. */
@Serializable
data class ProfileViewModel(val username: String, val tag: String)
