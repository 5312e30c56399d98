/*
 * Reads and writes a permission override as a structure of two longs: "a" at index 0 and "d" at
 * index 1. Deserializing accepts the fields in any order and sets bit 1 shl index for each one it
 * meets. It then passes both values, with the mask last, to PermissionDescription. Serializing
 * always writes both.
 */
package app.data

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import tb.b_2

/** A permission override's two bit sets, "a" and "d", as [PermissionDescription] names them. */
object PermissionDescriptionSerializer : b_2<PermissionDescription> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PermissionDescription") {
        element("a", Long.serializer().descriptor)
        element("d", Long.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): PermissionDescription = decoder.decodeStructure(descriptor) {
        var seen = 0
        var a = 0L
        var d = 0L
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0, 1 -> {
                    if (index == 0) a = decodeLongElement(descriptor, 0) else d = decodeLongElement(descriptor, 1)
                    // Index 0 sets bit 1 and index 1 sets bit 2, so reading both gives seen = 3. A
                    // field that never arrives keeps its 0L with its bit clear.
                    seen = seen or (1 shl index)
                }
                CompositeDecoder.DECODE_DONE -> break
            }
        }
        PermissionDescription(a, d, seen)
    }

    override fun serialize(encoder: Encoder, value: PermissionDescription) = encoder.encodeStructure(descriptor) {
        encodeLongElement(descriptor, 0, value.a)
        encodeLongElement(descriptor, 1, value.d)
    }
}
