// Stands in for kotlinx.coroutines' CoroutineScope under the app-like name that the minified build gives it.
package app.coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
