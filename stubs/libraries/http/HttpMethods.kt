// Stands in for ktor's HttpMethod values under an invented name.
package http

import io.ktor.http.HttpMethod

object HttpMethods {
    @JvmField val DELETE = HttpMethod.Delete
}
