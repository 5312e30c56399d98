package app.chat2

import app.ratelimit.ApiClient
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.http.quote
import java.io.File
import kotlinx.serialization.Serializable

/** Uploads files to the file server, each under a tag: attachments, avatars, backgrounds, icons, emojis. */
object AttachmentUploader {
    @Serializable
    private data class Uploaded(val id: String)

    /** Uploads a file and returns its id; onProgress gets the share sent so far, from 0 to 1. */
    suspend fun upload(file: File, filename: String, tag: String, contentType: ContentType, onProgress: (Float) -> Unit): String {
        val response = ApiClient.client.submitFormWithBinaryData(
            "https://chat.example/autumn/$tag",
            formData {
                append("file", file.readBytes(), Headers.build {
                    append(HttpHeaders.ContentType, contentType.toString())
                    append(HttpHeaders.ContentDisposition, "filename=${filename.quote()}")
                })
            },
        ) {
            onUpload { sent, total -> if (total != null && total > 0) onProgress(sent.toFloat() / total) }
            attributes.put(ApiClient.RETRY_BODY, body as OutgoingContent)
        }
        return ApiClient.json.decodeFromString(Uploaded.serializer(), ApiClient.checkedBody(response)).id
    }
}
