package app.data

import android.os.Parcel
import android.os.Parcelable
import app.ratelimit.ApiClient
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** A file held by the server's file store: avatars, icons, banners, attachments and emojis. */
@Serializable
data class AutumnResource(
    @SerialName("_id") val id: String? = null,
    val tag: String? = null,
    val filename: String? = null,
    @SerialName("content_type") val contentType: String? = null,
    val size: Long? = null,
) : Parcelable {
    /** Where the file's content is served, or null for a file without an id or tag. */
    val content: String? get() = if (id != null && tag != null) ApiClient.url("/autumn/$tag/$id") else null

    override fun describeContents() = 0

    // An intent carries the file as its wire form.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Json.encodeToString(serializer(), this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutumnResource> {
            override fun createFromParcel(source: Parcel) = Json.decodeFromString(serializer(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AutumnResource>(size)
        }
    }
}

/** The serializer that the generated members and companions hand out for a file. */
object AvatarSerializer : tb.b_2<AutumnResource>, KSerializer<AutumnResource> by AutumnResource.serializer()
