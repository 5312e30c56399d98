// Stands in for kotlinx.serialization's buildSerialDescriptor, minified: d builds a descriptor of the kind and type
// parameters given, with no elements.
package app.brand

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object u6_2 {
    @JvmStatic
    fun d(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters)
}
