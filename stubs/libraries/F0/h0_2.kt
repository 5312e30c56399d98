// Stands in for the Compose runtime's MutableState, minified: a state that hands each read and write on to a real one.
package F0

import androidx.compose.runtime.MutableState

open class h0_2<T>(private val state: MutableState<T>) : app.state.MutableState2<T>, MutableState<T> by state
