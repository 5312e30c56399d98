package app.chat2

import app.data.EmojiEntry
import app.ratelimit.ApiClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlin.text.Charsets

/**
 * Fetches data for a specific custom emoji by its ID.
 */
suspend fun fetchCustomEmoji(id: String): EmojiEntry {
    val client = ApiClient.client
    val url = ApiClient.endpoint("/custom/emoji/$id")
    val response = client.get(url)
    // The body is read as UTF-8 unless the response declares a charset, then decoded as one
    // EmojiEntry.
    return ApiClient.decoder.decode(response.bodyAsText(Charsets.UTF_8), EmojiEntry.serializer())
}
