// Stands in for ktor's HttpMessage.contentLength() under its minified name: a, the length that a message's
// Content-Length header gives, or null.
package app.brand

import io.ktor.http.HttpMessage
import io.ktor.http.contentLength

object w5_2 {
    @JvmStatic
    fun a(message: HttpMessage): Long? = message.contentLength()
}
