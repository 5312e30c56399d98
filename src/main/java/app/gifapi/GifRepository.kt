package app.gifapi

import app.ratelimit.ApiClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** A picture of the GIF service: a search result, or a category whose title is its search term. */
interface MediaItem {
    val url: String
    val title: String
}

/** One file of a GIF in one format ("gif", "webm", "tinywebm", ...). */
@Serializable
data class MediaFormat(val url: String)

/** A GIF with the files of its formats. */
@Serializable
data class MediaVariants(
    override val url: String,
    override val title: String = "",
    val formats: Map<String, MediaFormat> = emptyMap(),
) : MediaItem

@Serializable
data class GifSearchResponse(val results: List<MediaVariants>)

/** The GIF service, reached through the API's base address. */
object GifRepository {
    /** The categories to start from, each titled with its search term. */
    suspend fun featured(): List<MediaItem> =
        ApiClient.json.decodeFromString(ListSerializer(MediaVariants.serializer()), ApiClient.checkedBody(ApiClient.client.get(ApiClient.url("/gifs/featured"))))

    suspend fun search(query: String, limit: Int): GifSearchResponse {
        val response = ApiClient.client.get(ApiClient.url("/gifs/search")) {
            parameter("q", query)
            parameter("limit", limit)
        }
        return ApiClient.json.decodeFromString(GifSearchResponse.serializer(), ApiClient.checkedBody(response))
    }
}
