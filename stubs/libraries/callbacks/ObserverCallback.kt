// Stands in for the Kotlin function that a SAM-converted Observer wraps, under an invented name.
package callbacks

typealias ObserverCallback = (Any?) -> Unit
