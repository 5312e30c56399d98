/*
 * Serializable developer entry; both fields default to null when absent.
 */
package app.screens

import kotlinx.serialization.Serializable

@Serializable
data class Developer(
    val organisationUrl: String? = null, val name: String? = null
)
