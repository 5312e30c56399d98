// Stands in for kotlinx.serialization.descriptors, minified: g_2 SerialDescriptor; j.b the contextual kind.
package xb

import kotlinx.serialization.descriptors.SerialKind

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor

object j {
    @JvmField val b: SerialKind = SerialKind.CONTEXTUAL
}
