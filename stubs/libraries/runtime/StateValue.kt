// Stands in for the Compose runtime's State under an invented name.
package runtime

typealias StateValue<T> = androidx.compose.runtime.State<T>
