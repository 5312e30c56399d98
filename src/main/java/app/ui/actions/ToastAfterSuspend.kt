/*
 * Hides the sheet, runs onDismiss, then shows a toast, strictly in that order.
 */
package app.ui.actions

import android.content.Context
import app.ui.ComposeUtils
import app.ui.ModalSheetState

suspend fun ToastAfterSuspend(sheetState: ModalSheetState, onDismiss: suspend () -> Any?, context: Context) {
    sheetState.hide()
    onDismiss()
    ComposeUtils.showToast(context, 2131952119, context, 0)
}
