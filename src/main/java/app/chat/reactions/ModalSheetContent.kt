/*
 * Composable sheet body that shows UserItem.Content for the attachment held in visibleState, and
 * shows nothing when that value is null. It builds three click callbacks and caches each one in
 * the composer's remembered slots. A callback is rebuilt only when a value it captures has
 * changed. The dismiss callback runs onDismiss and then launches a coroutine that hides the sheet
 * and sets hasContent to false.
 */
package app.chat.reactions

import app.coroutines.CoroutineScope
import app.sheets.ModalSheetScope
import app.state.Composer
import app.state.ComposerEmpty
import app.state.ComposerImpl
import app.state.MutableState
import app.ui.ModalSheetState
import app.ui.TaggedLambda
import app.upload.FileArgs

class ModalSheetContent
    (
    private val visibleState: MutableState<FileArgs?>,
    private val dismissible: Boolean,
    private val onDismiss: (FileArgs) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalSheetState,
    private val onStateChange: (FileArgs) -> Unit,
    private val hasContent: MutableState<Boolean>
) : (ModalSheetScope, Composer, Int) -> Unit {
    override fun invoke(
        sheetScope: ModalSheetScope,
        composer: Composer,
        intValue: Int
    ) {
        // The body runs unless bit 4 is set while bit 0 is clear. For example, intValue 16 gives
        // 16 and 17 = 16, so changed is false and the composer may skip; 17 or 0 give true.
        val changed = (intValue and 17) != 16
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(intValue and 1, changed)) {
            val attachment = visibleState.getValue()
            // A null attachment still opens a group, so the single endGroup below is always
            // balanced against a startGroup.
            if (attachment == null) {
                composerImpl.startGroup(1080735201)
            } else {
                composerImpl.startGroup(1080735202)
                // The non-short-circuit or makes every changed check run on each pass, so the
                // composer reads its slots in the same order every time.
                val dismissChanged = composerImpl.changed(onDismiss) or composerImpl.changedInstance(attachment) or
                        composerImpl.changedInstance(scope) or composerImpl.changed(sheetState)
                var dismissSheet = composerImpl.rememberedValue()
                // EMPTY marks a slot that has never been written; otherwise the cached callback is
                // reused as it is.
                if (dismissChanged || dismissSheet === ComposerEmpty.EMPTY) {
                    dismissSheet = SheetAction(onDismiss, attachment, scope, sheetState, hasContent)
                    composerImpl.updateRememberedValue(dismissSheet)
                }
                val onClick = dismissSheet as Function0<*>
                val stateChanged = composerImpl.changed(onStateChange) or composerImpl.changedInstance(attachment)
                var value = composerImpl.rememberedValue()
                if (stateChanged || value === ComposerEmpty.EMPTY) {
                    value = TaggedLambda(7, onStateChange, attachment)
                    composerImpl.updateRememberedValue(value)
                }
                val onStateClick = value as Function0<*>
                val hideChanged = composerImpl.changedInstance(scope) or composerImpl.changed(sheetState)
                var hideSheet = composerImpl.rememberedValue()
                if (hideChanged || hideSheet === ComposerEmpty.EMPTY) {
                    // This callback captures only scope, sheetState and hasContent, so a new
                    // attachment alone does not rebuild it.
                    hideSheet = SheetDismissAction(scope, sheetState, hasContent, 0)
                    composerImpl.updateRememberedValue(hideSheet)
                }
                UserItem.Content(
                    attachment,
                    dismissible,
                    onClick,
                    onStateClick,
                    hideSheet as Function0<*>,
                    composerImpl,
                    0
                )
            }
            composerImpl.endGroup(false)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
