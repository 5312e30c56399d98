/*
 * Suspending block that waits for the sheet's hide() to return and only then sets the visibility
 * flag to false; the scope argument is unused.
 */
package app.chat.reactions

import app.coroutines.CoroutineScope
import app.state.MutableState
import app.ui.ModalSheetState

class DismissSheetCoroutine(
    private val sheetState: ModalSheetState,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
       sheetState.hide()
       visibleState.value = false
    }
}
