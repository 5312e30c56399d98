/*
 * Starts a fetch by id in the view model scope, using the text held in an input state.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.state.MutableState
import kotlinx.coroutines.launch

fun validateAndSave(viewModel: StatusViewModel, input: MutableState) {
    with(input) {
        // An empty input launches nothing. Otherwise the text is captured before launching, so the
        // fetch uses the value present at call time.
        if ((value as String).length > 0) {
            val targetValue = value as String
            viewModel.viewModelScope.launch(
                block = { FetchByIdCoroutine(viewModel, targetValue)(this) }
            )
        }
    }
}
