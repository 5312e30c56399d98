// Stands in for ktor's header setter under an invented name.
package app.brand

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

object HeaderSetter {
    @JvmStatic
    fun put(builder: HttpRequestBuilder, key: String, value: Any?) = builder.header(key, value)
}
