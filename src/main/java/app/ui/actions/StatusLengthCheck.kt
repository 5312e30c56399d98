/*
 * Clears the error and marks the status valid when its text is at most 128 characters, so 128
 * passes and 129 fails.
 */
package app.ui.actions

import app.input.ChannelInputState
import app.state.MutableState

class StatusLengthCheck(
    private val statusState: ChannelInputState,
    private val errorState: MutableState<String?>,
    private val lengthValid: MutableState<Boolean>,
) {
    suspend fun execute() {
        errorState.value = null
        lengthValid.value = statusState.state().text.length <= 128
    }
}
