package app.brand

import io.ktor.http.ContentType

/** The content type of an attachment to upload, from its MIME type. */
object ContentTypeMapper {
    fun map(mimeType: String): ContentType = try {
        ContentType.parse(mimeType)
    } catch (_: Exception) {
        ContentType.Application.OctetStream
    }
}
