// Stands in for the Compose runtime's MutableIntState, minified: h reads it, i writes it; it hands both on to a real one.
package F0

import androidx.compose.runtime.MutableIntState

open class p0_2(private val state: MutableIntState) : MutableIntState by state {
    fun h(): Int = state.intValue

    fun i(value: Int) {
        state.intValue = value
    }
}
