package app.request

import kotlinx.serialization.Serializable

/** What the onboarding sends: the name that the new account takes. */
@Serializable
data class TokenRequest(val username: String)
