/*
 * Hides the modal sheet, then clears the reply tip flag and starts the swipe-to-reply dismissal in
 * the view model's scope.
 */
package app.id

import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineBuilders
import app.ui.ModalSheetState

internal class ResetFlagLambda(
    private val source: ModalSheetState,
    private val model: PushViewModel,
) {
    suspend operator fun invoke() {
        source.hide()
        model.showReplyTip.value = false
        // Launched in viewModelScope rather than run inline, so the dismissal is tied to the view
        // model's lifetime.
        CoroutineBuilders.launch(
            scope = model.viewModelScope,
            block = { DismissSwipeToReplyAction(model)() }
        )
    }
}
