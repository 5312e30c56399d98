/*
 * Serializes Library as a ten-element structure with kotlinx.serialization. The descriptor fixes
 * each element's index and optionality, and childSerializers, the decode branches, the mask bits
 * and the encode calls all follow those same indices. deserialize records which elements arrived
 * in a bit mask and hands it with the raw values to Library's mask-taking constructor. serialize
 * always writes the seven required elements, and writes scm, website and organization only when
 * non-null or when the format asks for defaults.
 */
package app.screens

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import Bb.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import zb.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object LibrarySerializer : GeneratedSerializer<Library>, tb.b_2<Library> {
    /**
     * The boolean marks optionality: only scm, website and organization are optional, matching the
     * nullable serializers at indices 5, 8 and 9.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("chat.stoat.screens.about.Library", LibrarySerializer, 10).apply {
            addElement("uniqueId", false)
            addElement("funding", false)
            addElement("developers", false)
            addElement("artifactVersion", false)
            addElement("description", false)
            addElement("scm", true)
            addElement("name", false)
            addElement("licenses", false)
            addElement("website", true)
            addElement("organization", true)
        }

    /**
     * With PUBLICATION, concurrent first accesses may each build a list serializer, but every
     * caller then uses the one value that was stored.
     */
    private val developersSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ListSerializer(Developer.serializer())
    }

    private val licensesSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ListSerializer(String.serializer())
    }

    /**
     * Entry i must be the serializer for element i of the descriptor; the three nullable ones are
     * the optional elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), Ab.h_2.a, developersSerializer, String.serializer(), String.serializer(), Scm.serializer().nullable, String.serializer(), licensesSerializer, String.serializer().nullable, Organization.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): Library {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var website: String? = null
        var organization: Organization? = null
        var uniqueId: String? = null
        var funding: Ab.f_2? = null
        var developers: List<Developer>? = null
        var artifactVersion: String? = null
        var description: String? = null
        var scm: Scm? = null
        var name: String? = null
        var licenses: List<String>? = null
        // Bit i is set when element i is read; input holding only uniqueId and name gives 1 or 64
        // = 65.
        var mask = 0
        var reading = true
        // Reads until decodeElementIndex returns -1, the end-of-structure signal; elements may
        // arrive in any order, and any index without a branch throws UnknownFieldException.
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    uniqueId = composite.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }

                1 -> {
                    // The previously read value is passed in, so a repeated element goes to the
                    // child serializer as an update rather than a fresh read.
                    funding = composite.decodeSerializableElement(descriptor, 1, Ab.h_2.a, funding)
                    mask = mask or 2
                }

                2 -> {
                    developers = composite.decodeSerializableElement(descriptor, 2, developersSerializer, developers)
                    mask = mask or 4
                }

                3 -> {
                    artifactVersion = composite.decodeStringElement(descriptor, 3)
                    mask = mask or 8
                }

                4 -> {
                    description = composite.decodeStringElement(descriptor, 4)
                    mask = mask or 16
                }

                5 -> {
                    // An explicit null still sets bit 32, so a present null and an absent scm
                    // differ in the mask.
                    scm = composite.decodeNullableSerializableElement(descriptor, 5, Scm.serializer(), scm)
                    mask = mask or 32
                }

                6 -> {
                    name = composite.decodeStringElement(descriptor, 6)
                    mask = mask or 64
                }

                7 -> {
                    licenses = composite.decodeSerializableElement(descriptor, 7, licensesSerializer, licenses)
                    mask = mask or 128
                }

                8 -> {
                    website = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), website)
                    mask = mask or 256
                }

                9 -> {
                    organization = composite.decodeNullableSerializableElement(descriptor, 9, Organization.serializer(), organization)
                    mask = mask or 512
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes the structure opened above; required elements that never arrived
        // reach Library as null with their mask bit clear.
        composite.endStructure(descriptor)
        return Library(mask, uniqueId, funding, developers, artifactVersion, description, scm, name, licenses, website, organization)
    }

    override fun serialize(encoder: Encoder, value: Library) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val uniqueId = value.uniqueId
        val organization = value.organization
        val website = value.website
        val scm = value.scm
        // Required elements are written unconditionally, in index order.
        composite.encodeStringElement(descriptor, 0, uniqueId)
        composite.encodeSerializableElement(descriptor, 1, Ab.h_2.a, value.funding)
        composite.encodeSerializableElement(descriptor, 2, developersSerializer, value.developers)
        composite.encodeStringElement(descriptor, 3, value.artifactVersion)
        composite.encodeStringElement(descriptor, 4, value.description)
        // An optional element is skipped when null unless shouldEncodeElementDefault says the
        // format wants defaults written, in which case an explicit null is encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || scm != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, Scm.serializer(), scm)
        }
        composite.encodeStringElement(descriptor, 6, value.name)
        composite.encodeSerializableElement(descriptor, 7, licensesSerializer, value.licenses)
        if (composite.shouldEncodeElementDefault(descriptor, 8) || website != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), website)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || organization != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, Organization.serializer(), organization)
        }
        composite.endStructure(descriptor)
    }
}
