// Stands in for kotlinx.serialization's core names, minified.
package tb

typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
typealias SerialName = kotlinx.serialization.SerialName
