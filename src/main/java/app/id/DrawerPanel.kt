/*
 * Produces two composable lambdas for the channel screen. The narrow-layout drawer sheet builds
 * the same remembered callbacks as the wide one but also passes the drawer state to DrawerPanel.
 * The screen body picks between an empty state, a loading view and the channel list by reading the
 * data and loading states on each composition. All state it reads or writes belongs to the caller.
 */
package app.id

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.ChannelModel
import m0.y_2

// Sheet content for the dismissible drawer, which controls the given drawer state.
fun DrawerSheetContent(
    viewModel: DrawerViewModel,
    title: String,
    navigator: ChannelModel,
    drawerState: DrawerState,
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
            // The id lands in selectedId before showRenameDialog turns true; DrawerScreenContent
            // passes in both states.
            showRenameDialog.value = true
        }
    }
    val onSettings = remember { { showSettings.value = true } }
    val onBack = remember(navigator) { { navigator.navigateUp() } }
    DrawerPanel(viewModel, title, navigator, drawerState, onNew, onRename, onSettings, editing, onBack)
}

// Screen body: an empty state when there is no data and nothing is loading, otherwise the loading indicator or the list.
fun ChannelScreenBody(
    data: State<Any?>,
    isLoading: State<Boolean>,
    listState: y_2,
    selectedChannel: MutableState<*>,
    navigator: ChannelModel,
    renameTarget: MutableState<*>,
    deleteTarget: MutableState<*>,
    context: Context,
    settings: State<*>
): @Composable (PaddingValues) -> Unit = { pv ->
    if (data.value == null && !isLoading.value) {
        // Reached only when data is null and nothing is loading; null data while loading falls to
        // the column below, so DataHeader can receive null.
        EmptyState(
            icon = { EmptyStateIcon() },
            title = { EmptyStateTitle() },
            text = { EmptyStateText() }
        )
    } else {
        // The scaffold padding pv is applied first, and a 16dp horizontal margin is added inside
        // it.
        Column(
            modifier = Modifier.padding(pv).padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The transition runs whenever isLoading flips, and in both states the header is built
            // from the current data.value.
            AnimatedContent(targetState = isLoading.value, label = "isLoading") {
                DataHeader(data.value)
            }
            // The spinner appears and disappears without animation, while the loading text below
            // it fades in and out.
            if (isLoading.value) {
                CircularProgressIndicator(Modifier.size(48.dp))
            }
            AnimatedVisibility(isLoading.value) {
                LoadingText()
            }
            // The list uses fadeIn when it enters and the default exit, so when loading goes from
            // true to false the text hides and the list fades in.
            AnimatedVisibility(!isLoading.value, enter = fadeIn()) {
                ChannelList(listState, selectedChannel, navigator, renameTarget, deleteTarget, context, settings)
            }
        }
    }
}
