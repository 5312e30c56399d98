/*
 * Reads and writes the onboarding answer as an object with one boolean element, onboarding.
 * Reading walks the element indices until the decoder reports it is done, and records each element
 * it saw as a bit in a mask that goes to the constructor with the value.
 */
package onboarding.model

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import tb.b_2

/** The answer to /onboard/hello: whether the signed-in account still has to choose its name. */
object OnboardingResponseSerializer : b_2<OnboardingResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("OnboardingResponse") {
        element("onboarding", Boolean.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): OnboardingResponse = decoder.decodeStructure(descriptor) {
        // Bit 0 marks that onboarding was read: {"onboarding":true} gives mask 1 and true, while
        // {} gives mask 0 and the default false.
        var seenFields = 0
        var onboarding = false
        while (true) {
            // Only index 0 and DECODE_DONE have branches; any other index returned here is passed
            // over and the loop asks again.
            when (decodeElementIndex(descriptor)) {
                0 -> {
                    onboarding = decodeBooleanElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                CompositeDecoder.DECODE_DONE -> break
            }
        }
        OnboardingResponse(seenFields, onboarding)
    }

    override fun serialize(encoder: Encoder, value: OnboardingResponse) = encoder.encodeStructure(descriptor) {
        // The boolean is written even when false, so an account done with onboarding encodes as
        // {"onboarding":false}.
        encodeBooleanElement(descriptor, 0, value.onboarding)
    }
}
