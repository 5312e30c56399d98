// Stands in for kotlinx.serialization's core under an invented name: TypeSpec is KSerializer.
package serialcore

typealias TypeSpec<T> = kotlinx.serialization.KSerializer<T>
