package app.viewmodel.lambdas

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.chat.reactions.DismissSheetCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A sheet that an action closes before it runs (DismissAndRunAction): it hides, then [shown] turns false. */
class DismissHandler(private val scope: CoroutineScope, private val sheetState: SheetState, private val shown: MutableState<Boolean>) {
    companion object {
        @JvmStatic
        fun dismiss(handler: DismissHandler) {
            handler.scope.launch { DismissSheetCoroutine(handler.sheetState, F0.h0_2(handler.shown))(this) }
        }
    }
}
