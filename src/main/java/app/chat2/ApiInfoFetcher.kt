/*
 * Fetches the API root with a plain GET through the shared client and decodes the UTF-8 response
 * text into ApiInfoSerializer.
 */
package app.chat2

import app.data.ApiInfoSerializer
import app.ratelimit.ApiClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlin.text.Charsets

/**
 * Fetch basic API information from the API root.
 */
suspend fun fetchApiInfo(): ApiInfoSerializer {
    val client = ApiClient.client
    val url = "https://chat.example/api"
    val response = client.get(url)
    return ApiClient.decoder.decode(response.bodyAsText(Charsets.UTF_8), ApiInfoSerializer.serializer())
}
