/*
 * Animates the sheet closed and then clears the visibility flag. Because hide() suspends, the flag
 * changes only after hiding ends.
 */
package app.ui.actions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
class ResetLoadingLambda(
    val sheetState: SheetState,
    val visible: MutableState<Boolean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        this.sheetState.hide()
        this.visible.value = false
    }
}
