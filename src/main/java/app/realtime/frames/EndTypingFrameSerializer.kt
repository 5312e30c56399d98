/*
 * Converts EndTypingFrame to and from a structure with two string elements: type at index 0 and
 * channel at index 1. deserialize loops over the element indices the decoder reports and sets one
 * mask bit per element. It leaves the completeness check to the frame's mask constructor.
 * serialize always writes type first, then channel.
 */
package app.realtime.frames

import descriptors.AnnotatedElement
import encoding.ValueDecoder
import encoding.ValueEncoder
import generated.ClassDescriptor
import generated.ClassSerializer
import generated.TextSerializer
import serialization.TypeSpec
import support.UnexpectedFieldException

/** Serializer for [EndTypingFrame]. */
object EndTypingFrameSerializer : ClassSerializer<EndTypingFrame> {
    /**
     * These addElement calls fix element names and indices for both directions. Their count must
     * match the 2 given to the descriptor.
     */
    override val descriptor: AnnotatedElement =
        ClassDescriptor("chat.stoat.api.realtime.frames.sendable.EndTypingFrame", this, 2).apply {
            addElement("type", false)
            addElement("channel", false)
        }

    /**
     * Child serializers follow element index order, and both are strings.
     */
    override fun childSerializers(): Array<TypeSpec> = arrayOf(TextSerializer.instance, TextSerializer.instance)

    override fun deserialize(decoder: ValueDecoder) =
        decoder.beginStructure(descriptor).run {
            var declaredMask = 0
            var type: String? = null
            var channel: String? = null
            // Stops on -1 from the decoder and throws UnexpectedFieldException on any index other
            // than 0 or 1. Repeating an index overwrites the value and sets the same bit again.
            loop@while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> {
                        break@loop
                    }

                    0 -> {
                        type = decodeStringElement(descriptor, 0)
                        declaredMask = declaredMask or 1
                    }

                    1 -> {
                        channel = decodeStringElement(descriptor, 1)
                        declaredMask = declaredMask or 2
                    }

                    else -> throw UnexpectedFieldException(index)
                }
            }
            endStructure(descriptor)
            // Only a mask of 3 passes the constructor's check. For example, type alone gives 1 and
            // fails.
            EndTypingFrame(declaredMask, type, channel)
        }

    override fun serialize(encoder: ValueEncoder, value: EndTypingFrame) =
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.type)
            encodeStringElement(descriptor, 1, value.channel)
            endStructure(descriptor)
        }
}
