/*
 * Reads and writes the body of a rate-limited answer, a single integer field named retry_after.
 * Decoding loops over the fields the decoder reports until it says it is done. It also keeps a bit
 * mask of which fields appeared, and hands that mask to RateLimitResponse beside the value.
 */
package app.ratelimit

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import tb.b_2

/** The body of a rate-limited answer (429): how long to wait before asking again. */
object RateLimitResponseSerializer : b_2<RateLimitResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("RateLimitResponse") {
        element("retry_after", Int.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): RateLimitResponse = decoder.decodeStructure(descriptor) {
        // Bit 1 marks retry_after as read; a body without it leaves seen 0 and retryAfter 0.
        var seen = 0
        var retryAfter = 0
        while (true) {
            when (decodeElementIndex(descriptor)) {
                0 -> {
                    retryAfter = decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                CompositeDecoder.DECODE_DONE -> break
            }
        }
        // The mask goes first: {"retry_after": 5} gives RateLimitResponse(1, 5).
        RateLimitResponse(seen, retryAfter)
    }

    override fun serialize(encoder: Encoder, value: RateLimitResponse) = encoder.encodeStructure(descriptor) {
        // retry_after is written whatever the mask holds.
        encodeIntElement(descriptor, 0, value.retryAfter)
    }
}
