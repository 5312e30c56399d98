package app.ratelimit

import kotlinx.serialization.Serializable

/** The body of a failed API call: {"type": "InvalidCredentials"} and the like. */
@Serializable
data class ErrorResponse(val type: String) {
    val error: String get() = type
}

/** An API call that the server refused. */
class ApiException(message: String) : Exception(message)
