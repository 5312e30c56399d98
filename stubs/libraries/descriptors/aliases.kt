// Stands in for kotlinx.serialization.descriptors under an invented name.
package descriptors

typealias AnnotatedElement = kotlinx.serialization.descriptors.SerialDescriptor
