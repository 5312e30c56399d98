// Stands in for kotlinx.serialization's EnumDescriptor (internal to the library), minified: an enum's descriptor, whose
// elements (the descriptor type h0_2's j adds one) are its values' names.
package zb

import kotlinx.serialization.descriptors.SerialKind

typealias h0_2 = PluginGeneratedSerialDescriptor

class y_2(name: String, count: Int) : PluginGeneratedSerialDescriptor(name, null, count) {
    override val kind: SerialKind get() = SerialKind.ENUM
}
