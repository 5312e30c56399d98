/*
 * Serializable category record with an optional id, title and list of channel strings, each
 * defaulting to null.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class Category(
	val id: String? = null,
	val title: String? = null,
	val channels: List<String>? = null,
)
