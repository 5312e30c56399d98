package app.data

import kotlinx.serialization.Serializable

/** What the API root says of the region the request comes from: whether restricted content is allowed there. */
@Serializable
data class GeoResponse(val allowed: Boolean = false)
