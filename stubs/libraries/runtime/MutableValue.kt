// Stands in for the Compose runtime's MutableState under an invented name.
package runtime

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
