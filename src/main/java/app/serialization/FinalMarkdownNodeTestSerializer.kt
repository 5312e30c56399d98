/*
 * Converts FinalMarkdownNodeTest, whose only element is the Int test at index 0, to and from
 * kotlinx.serialization formats. Decoding reads elements until -1, sets a one-bit mask when test
 * appears and passes the mask and value to the constructor. Encoding always writes test.
 */
package app.serialization

import chat.stoat.ndk.FinalMarkdownNodeTest
import kotlinx.serialization.KSerializer
import Bb.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import zb.PluginGeneratedSerialDescriptor

object FinalMarkdownNodeTestSerializer : GeneratedSerializer<FinalMarkdownNodeTest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "chat.stoat.ndk.FinalMarkdownNodeTest",
        this,
        1
    ).apply {
        addElement("test", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer)
    }

    override fun deserialize(decoder: Decoder): FinalMarkdownNodeTest {
        val descriptor = this.descriptor
        val decoder = decoder.beginStructure(descriptor)
        var ind = 0
        var mask = 0
        var readAll = true

        // If the input has no test element, test stays 0 and mask stays 0.
        var test = 0

        while (readAll) {
            ind = decoder.decodeElementIndex(descriptor)
            when (ind) {
                -1 -> readAll = false
                0 -> {
                    test = decoder.decodeIntElement(descriptor, 0)
                    // The mask is assigned rather than or-ed because index 0 is its only bit. A
                    // repeated test element leaves the mask at 1 and keeps the last value read.
                    mask = 1
                }
                else -> throw UnknownFieldException(ind)
            }
        }
        decoder.endStructure(descriptor)
        return FinalMarkdownNodeTest(mask, test)
    }

    override fun serialize(
        encoder: Encoder,
        value: FinalMarkdownNodeTest
    ) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // test is written unconditionally, so the encoded form always contains index 0.
        output.encodeIntElement(
            descriptor,
            0,
            value.test,
        )
        output.endStructure(descriptor)
    }
}
