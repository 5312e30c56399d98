/*
 * Converts Special to and from a structured format with six nullable string elements, mapping
 * snake_case keys such as content_type onto the matching properties. The descriptor gives each key
 * an index. Deserialize collects values by index in whatever order they arrive and builds a
 * Special. Serialize writes indices 0 to 5 in order and leaves out null fields unless the encoder
 * requests defaults.
 */
package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import Bb.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import zb.PluginGeneratedSerialDescriptor

/** Singleton serializer for `Special`. */
@OptIn(InternalSerializationApi::class)
object SpecialSerializer : GeneratedSerializer<Special>, tb.b_2<Special> {
    /**
     * Indices run from 0 (type) to 5 (track_id). The branches in deserialize and the calls in
     * serialize rely on this order, so all three must change together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("chat.stoat.core.model.schemas.Special", this, 6).apply {
        addElement("type", true)
        addElement("id", true)
        addElement("timestamp", true)
        // The last three serial names are snake_case, while the properties are contentType,
        // albumID and trackID.
        addElement("content_type", true)
        addElement("album_id", true)
        addElement("track_id", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = run {
        val a = String.serializer()
        // All six slots use the same nullable String serializer, listed in descriptor index order.
        arrayOf<KSerializer<*>>(a.nullable, a.nullable, a.nullable, a.nullable, a.nullable, a.nullable)
    }

    override fun deserialize(decoder: Decoder): Special {
        val descriptor = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var type: String? = null
        var id: String? = null
        var timestamp: String? = null
        var contentType: String? = null
        var albumId: String? = null
        var trackId: String? = null
        var loop = true
        // Reads until DECODE_DONE. An absent key leaves its variable null, and an index outside 0
        // to 5 throws.
        while (loop) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> type = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), type)
                1 -> id = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), id)
                2 -> timestamp = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), timestamp)
                3 -> contentType = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), contentType)
                4 -> albumId = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), albumId)
                5 -> trackId = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), trackId)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Positional arguments follow the constructor order: type, id, timestamp, contentType,
        // albumID, trackID.
        return Special(type, id, timestamp, contentType, albumId, trackId)
    }

    override fun serialize(encoder: Encoder, value: Special) {
        val descriptor = descriptor
        val enc = encoder.beginStructure(descriptor)
        val s = String.serializer()
        // For example, Special(type = "x") encodes only the type key unless the encoder is set to
        // write defaults. In that case all six keys appear, nulls included.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.type != null) enc.encodeNullableSerializableElement(descriptor, 0, s, value.type)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.id != null) enc.encodeNullableSerializableElement(descriptor, 1, s, value.id)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.timestamp != null) enc.encodeNullableSerializableElement(descriptor, 2, s, value.timestamp)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.contentType != null) enc.encodeNullableSerializableElement(descriptor, 3, s, value.contentType)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.albumID != null) enc.encodeNullableSerializableElement(descriptor, 4, s, value.albumID)
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.trackID != null) enc.encodeNullableSerializableElement(descriptor, 5, s, value.trackID)
        enc.endStructure(descriptor)
    }
}
