/*
 * Kind 0 toggles owner's uiState between LoadedState and IdleState; any other kind always resets
 * it to IdleState.
 */
package app.attachments

import app.chat.IdleState
import app.chat.LoadedState

class StateToggler(
    val owner: SessionViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val state = owner.uiState
                // Any non-LoadedState value becomes LoadedState.
                state.value = if (state.value is LoadedState) IdleState else LoadedState
            }
            else -> {
                owner.uiState.value = IdleState
            }
        }
    }
}
