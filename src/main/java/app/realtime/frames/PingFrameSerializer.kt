/*
 * Converts the ping frame, held as MessageItem, to and from a structure with a string element type
 * at index 0 and a long element data at index 1. deserialize collects whichever elements the
 * decoder reports and records each one in a mask bit. It passes that mask to MessageItem's
 * constructor. serialize writes type, then data.
 */
package app.realtime.frames

import descriptors.AnnotatedElement
import encoding.ValueDecoder
import encoding.ValueEncoder
import generated.ClassDescriptor
import generated.ClassSerializer
import generated.LongValueSerializer
import generated.TextSerializer
import serialization.TypeSpec
import support.UnexpectedFieldException

/** Serializer for the ping frame [MessageItem]. */
object PingFrameSerializer : ClassSerializer<MessageItem> {
    /**
     * The element order defines the indices: type is 0 and data is 1. The count of 2 matches the
     * two elements.
     */
    override val descriptor: AnnotatedElement =
        ClassDescriptor("chat.stoat.api.realtime.frames.sendable.PingFrame", this, 2).apply {
            addElement("type", false)
            addElement("data", false)
        }

    /**
     * In index order, a string serializer for type and a long serializer for data.
     */
    override fun childSerializers(): Array<TypeSpec> = arrayOf(TextSerializer.instance, LongValueSerializer.instance)

    override fun deserialize(decoder: ValueDecoder) =
        decoder.beginStructure(descriptor).run {
            var declaredMask = 0
            var type: String? = null
            // Starts at 0, not null, because data is a primitive long. Absence shows only as bit 1
            // being unset in declaredMask.
            var data: Long = 0
            // Exits on -1 and throws UnexpectedFieldException for other indices. A repeated
            // element overwrites its value.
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
                        data = decodeLongElement(descriptor, 1)
                        declaredMask = declaredMask or 2
                    }

                    else -> throw UnexpectedFieldException(index)
                }
            }
            endStructure(descriptor)
            // Arguments go in as mask, data, type, which is not the element order. Any change to
            // MessageItem's constructor parameters has to keep this call in step.
            MessageItem(declaredMask, data, type)
        }

    override fun serialize(encoder: ValueEncoder, value: MessageItem) =
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.type)
            encodeLongElement(descriptor, 1, value.data)
            endStructure(descriptor)
        }
}
