package app.friends

import androidx.compose.runtime.MutableState

/**
 * Resets UI boolean tracker.
 */
internal fun ClearErrorFlag(flagState: MutableState<Boolean>) {
    // Sets the flag to false whatever its current value.
    flagState.value = false
}
