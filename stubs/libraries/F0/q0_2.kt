// Stands in for the Compose runtime's MutableLongState, minified: h reads it; it hands reads and writes on to a real one.
package F0

import androidx.compose.runtime.MutableLongState

open class q0_2(private val state: MutableLongState) : MutableLongState by state {
    fun h(): Long = state.longValue
}
