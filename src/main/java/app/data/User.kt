/*
 * Decodes a user from JSON. Every field is nullable with a null default, so a payload missing any
 * key still decodes, and the "_id" key fills id.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    @SerialName("_id") val id: String? = null,
    val username: String? = null,
    val discriminator: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    val avatar: AutumnResource? = null,
    val status: StatusText? = null,
    val relationship: String? = null,
    val online: Boolean? = null,
) {
    companion object
}

/** A user, as the status code names one. */
typealias ConnectionState = User
