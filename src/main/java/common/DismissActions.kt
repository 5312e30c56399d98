package common

import androidx.compose.runtime.MutableState

/** Kind 10: clears the state that a sheet shows while set (the sheet is dismissed). */
class DismissActions(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = null
    }
}
