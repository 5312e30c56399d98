/*
 * Serializable record of optional name, avatar and colour strings, each defaulting to null.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class Masquerade(
	val name: String? = null,
	val avatar: String? = null,
	val colour: String? = null
)
