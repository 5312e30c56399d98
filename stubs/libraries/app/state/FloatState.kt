// Stands in for the Compose runtime's MutableFloatState under an invented name, whose value get and set read and write.
package app.state

import androidx.compose.runtime.MutableFloatState

class FloatState(private val state: MutableFloatState) {
    fun get(): Float = state.floatValue

    fun set(value: Float) {
        state.floatValue = value
    }
}
