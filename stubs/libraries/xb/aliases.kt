// Stands in for kotlinx.serialization.descriptors, minified.
package xb

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
