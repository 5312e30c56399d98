package app.data

import kotlinx.serialization.Serializable

/** What the API root announces: the address of the events socket. */
@Serializable
data class ApiInfoSerializer(val ws: String)
