// Stands in for the Compose runtime's State, minified: a state that hands each read on to a real one.
package F0

import androidx.compose.runtime.State

open class k1_2<T>(private val state: State<T>) : State<T> by state
