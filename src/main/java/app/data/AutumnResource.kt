package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A file held by the server's file store: avatars, icons, banners, attachments and emojis. */
@Serializable
data class AutumnResource(
    @SerialName("_id") val id: String? = null,
    val tag: String? = null,
    val filename: String? = null,
    @SerialName("content_type") val contentType: String? = null,
    val size: Long? = null,
)

/** The serializer that the generated members and companions hand out for a file. */
object AvatarSerializer : tb.b_2<AutumnResource>, KSerializer<AutumnResource> by AutumnResource.serializer()
