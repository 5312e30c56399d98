/*
 * Reads and writes the two special-embed switches as a structure of two optional booleans:
 * embedYouTube at index 0 and embedAppleMusic at index 1. Deserializing takes the fields in
 * whatever order the decoder reports them. It records each field it meets as a bit in a mask and
 * passes the mask, then both values, to the settings' constructor. Serializing always writes both
 * switches.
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

/** The special embeds' switches of [AndroidSpecificSettingsSpecialEmbedSettings]; either may be missing. */
object EmbedSettingsSerializer : b_2<AndroidSpecificSettingsSpecialEmbedSettings> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AndroidSpecificSettingsSpecialEmbedSettings") {
        element("embedYouTube", Boolean.serializer().descriptor, isOptional = true)
        element("embedAppleMusic", Boolean.serializer().descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): AndroidSpecificSettingsSpecialEmbedSettings = decoder.decodeStructure(descriptor) {
        // Bit 1 marks embedYouTube as read and bit 2 marks embedAppleMusic. For example, input
        // holding only embedAppleMusic ends with seen = 2 and youTube left false.
        var seen = 0
        var youTube = false
        var appleMusic = false
        while (true) {
            when (decodeElementIndex(descriptor)) {
                0 -> {
                    youTube = decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    appleMusic = decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
            }
        }
        // The mask goes first here, and the two switches follow it.
        AndroidSpecificSettingsSpecialEmbedSettings(seen, youTube, appleMusic)
    }

    override fun serialize(encoder: Encoder, value: AndroidSpecificSettingsSpecialEmbedSettings) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.embedYouTube)
        encodeBooleanElement(descriptor, 1, value.embedAppleMusic)
    }
}
