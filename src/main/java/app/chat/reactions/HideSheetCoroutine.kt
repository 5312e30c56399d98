/*
 * Same body as DismissSheetCoroutine. Because hide() suspends, the flag reads false only after it
 * returns, and the scope argument goes unused.
 */
package app.chat.reactions

import app.coroutines.CoroutineScope
import app.state.MutableState
import app.ui.ModalSheetState

// Hides the sheet, then clears the visibility flag
class HideSheetCoroutine(
    private val sheetState: ModalSheetState,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
       sheetState.hide()
       visibleState.value = false
    }
}
