// Stands in for ktor's request builder and its url setter under invented names.
package requests

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

typealias RequestBuilder = HttpRequestBuilder

object RequestUrls {
    @JvmStatic
    fun url(builder: HttpRequestBuilder, url: String) = builder.url(url)
}
