// Stands in for kotlinx.coroutines' CoroutineScope under an invented name.
package app.async

typealias TaskScope = kotlinx.coroutines.CoroutineScope
