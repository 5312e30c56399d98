/*
 * Suspend lambda that hides the given ModalSheetState when run; the scope argument is ignored.
 */
package app.ui.actions

import app.ui.ModalSheetState
import kotlinx.coroutines.CoroutineScope

class SuspendActionLambda (
    private val action: ModalSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        action.hide()
    }
}
