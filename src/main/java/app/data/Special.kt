/*
 * Holds six optional strings describing a special item, serialized through SpecialSerializer.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = SpecialSerializer::class)
data class Special(
	val type: String? = null,
	val id: String? = null,
	val timestamp: String? = null,
	val contentType: String? = null,
	val albumID: String? = null,
	val trackID: String? = null
) {
	/**
	 * Read-only aliases: platform returns type and videoId returns id.
	 */
	val platform: String? get() = type
	val videoId: String? get() = id
}
