package common

import androidx.compose.runtime.MutableState

/** Kinds 5 and 6: sets the state to the value given (a channel list's long press sets its context sheet's target). */
class StateSetters(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = value
    }
}
