/*
 * Checks edited status text and picks one outcome. Text that is too long sets an error. Text where
 * nothing needs saving calls onDone at once. Otherwise a removal or an update is launched. Blank
 * input clears the status only when one with text exists; other changed input is saved.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.data.ConnectionState
import app.input.ChannelInputState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InputValidationAction(
    val inputState: ChannelInputState,
    val context: Context,
    val originalText: String,
    val onDone: () -> Unit,
    val user: ConnectionState,
    val scope: CoroutineScope,
    val errorText: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        val mutableState = this.errorText
        // Cleared first so that an error from an earlier attempt does not linger.
        mutableState.value = null
        val input = this.inputState
        // Exactly 128 characters pass; 129 set the error and nothing is saved.
        if (input.value.text.length > 128) {
            mutableState.value = this.context.getString(2131952542, 128)
        } else {
            // This runs before the blank check, so blank text equal to the original calls onDone
            // without clearing anything.
            if (input.value.text == this.originalText) {
                onDone()
                return
            }
            if (input.value.text.isBlank()) {
                val currentStatus = this.user.status
                // Nothing to clear when there is no status text yet
                if (currentStatus?.text == null) {
                    onDone()
                    return
                }
                this.scope.launch { StatusTextRemover(onDone, context, mutableState).execute() }
            } else {
                this.scope.launch { StatusTextUpdater(user, input, onDone, context, mutableState).execute() }
            }
        }
    }
}
