/*
 * Fetches the API root with a custom User-Agent, requires HTTP 200 and decodes the UTF-8 body into
 * GeoResponse. Failures other than ApiException are rethrown as a plain Exception that keeps the
 * cause.
 */
package app.chat2

import app.data.GeoResponse
import app.ratelimit.ApiClient
import app.ratelimit.ApiException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlin.text.Charsets

/**
 * Queries geo information from the chat API.
 */
suspend fun queryGeo(): GeoResponse {
    return try {
        val client = ApiClient.client
        val response = client.get("https://chat.example/api") {
            header("User-Agent", ApiClient.userAgent("Ktor queryGeo"))
        }

        // Only 200 counts as success, so any other status code is rejected before decoding.
        if (response.status != HttpStatusCode.OK) {
            throw Exception("Failed to query geo: ${response.status.value} ${response.status.description}")
        }

        ApiClient.decoder.decode(response.bodyAsText(Charsets.UTF_8), GeoResponse.serializer())
    } catch (e: Exception) {
        // ApiException keeps its type for callers; the status error thrown above is caught here
        // too, so its message becomes "Failed to query geo: Failed to query geo: 404 Not Found".
        if (e is ApiException) throw e
        throw Exception("Failed to query geo: ${e.message}", e)
    }
}
