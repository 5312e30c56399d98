package A0

import androidx.compose.runtime.MutableState
import app.chat.ChatViewModel

/** The app's lambdas of a view model and a state; [kind] 25: the input took the focus, so the keyboard replaces the open panel. */
class S1_2(private val kind: Int, private val viewModel: ChatViewModel, private val keepPanel: MutableState<Boolean>) : (Any?) -> Unit {
    override fun invoke(focused: Any?) {
        if (focused == true) {
            keepPanel.value = false
            viewModel.closePanel()
        }
    }
}
