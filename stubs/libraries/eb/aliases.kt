// Stands in for kotlinx.coroutines' names, minified.
package eb

typealias F_2 = kotlinx.coroutines.CoroutineScope
