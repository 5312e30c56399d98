// Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder, minified, around the builder that
// buildSerialDescriptor hands its block: a adds an element (its annotations and optionality left at their defaults),
// b the descriptor's annotations.
package xb

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class a_2(@JvmField val real: ClassSerialDescriptorBuilder) {
    var b: List<Annotation>
        get() = real.annotations
        set(value) {
            real.annotations = value
        }

    companion object {
        @JvmStatic
        fun a(builder: a_2, elementName: String, descriptor: SerialDescriptor) = builder.real.element(elementName, descriptor)
    }
}
