/*
 * Builds the wide-layout drawer body as a composable lambda that reads the editing flag on each
 * composition and passes DrawerPanel remembered callbacks, which only write to the caller's
 * dialog, selection and settings states. The back callback is keyed on navigator, so a new
 * navigator gets a fresh callback that calls its navigateUp.
 */
package app.id

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.data.ChannelModel

// Sheet content for the side-by-side layout, which has no drawer state to control.
fun WideDrawerSheetContent(
    viewModel: DrawerViewModel,
    title: String,
    navigator: ChannelModel,
    isEditing: State<Boolean>,
    showNewDialog: MutableState<Boolean>,
    selectedId: MutableState<String?>,
    showRenameDialog: MutableState<Boolean>,
    showSettings: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    val editing = isEditing.value
    val onNew = remember { { showNewDialog.value = true } }
    val onRename = remember {
        { id: String ->
            selectedId.value = id
            // One click both stores the clicked id and raises the rename flag, so selectedId holds
            // the id of the row that was clicked.
            showRenameDialog.value = true
        }
    }
    val onSettings = remember { { showSettings.value = true } }
    val onBack = remember(navigator) { { navigator.navigateUp() } }
    DrawerPanel(
        viewModel,
        title,
        navigator,
        onNew = onNew,
        onRename = onRename,
        onSettings = onSettings,
        isEditing = editing,
        onBack = onBack
    )
}
