/*
 * Lays out the drawer and the screen in one of two ways, chosen from isWideLayout on each
 * composition. Wide layouts use a Row with the sheet followed by the screen. Other layouts wrap
 * the screen in a DismissibleNavigationDrawer with the sheet as its drawer content. Both paths
 * pass the same view model, navigator and caller-owned dialog states, so a layout switch does not
 * reset them. Only the narrow path uses drawerState and coroutineScope for its menu button and
 * passes the list index to the screen.
 */
package app.id

import F0.o0_2
import Y0.v_2
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DismissibleDrawerSheet
import androidx.compose.material3.DismissibleNavigationDrawer
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.data.ChannelModel
import kotlinx.coroutines.CoroutineScope
import app.brand.d8_2

// Wide layouts place the drawer sheet beside the screen; otherwise the drawer is dismissible.
fun DrawerScreenContent(
    drawerState: DrawerState,
    isWideLayout: State<Boolean>,
    viewModel: DrawerViewModel,
    navigator: ChannelModel,
    isopen: Boolean,
    onSelect: (String) -> Unit,
    title: String,
    isEditing: State<Boolean>,
    showNewDialog: MutableState<Boolean>,
    selectedId: MutableState<String?>,
    showRenameDialog: MutableState<Boolean>,
    showSettings: MutableState<Boolean>,
    onDismiss: () -> Unit,
    listIndex: o0_2,
    coroutineScope: CoroutineScope
): @Composable () -> Unit = {
    if (isWideLayout.value) {
        // In this layout no drawer state drives the sheet, so it stays next to the screen.
        Row {
            // Unlike the narrow path, this sheet sets its own container color and window insets.
            DismissibleDrawerSheet(
                drawerContainerColor = Color(v_2.h.toULong()),
                windowInsets = d8_2.a(),
                content = WideDrawerSheetContent(
                    viewModel,
                    title,
                    navigator,
                    isEditing,
                    showNewDialog,
                    selectedId,
                    showRenameDialog,
                    showSettings
                )
            )
            // The title is read from currentTitle here, so the Row recomposes when it changes.
            val uiState = viewModel.uiState
            val currentTitle = viewModel.currentTitle.value
            // onBack wraps onDismiss in a callback remembered without keys, while onRefresh is
            // rebuilt only when the view model instance changes.
            val onBack = remember { { onDismiss() } }
            val onRefresh = remember(viewModel) { { viewModel.refresh() } }
            // The third argument is false and no menu callback or scroll index is passed, since
            // there is no drawer to open here.
            ScreenWithDrawerOpen(
                uiState,
                navigator,
                false,
                onBack,
                isopen = isopen,
                onSelect = onSelect,
                title = currentTitle,
                onRefresh = onRefresh
            )
        }
    } else {
        // gesturesEnabled starts as true and nothing here changes it, so swipe gestures stay
        // enabled.
        val gesturesEnabled = remember { mutableStateOf(true) }
        // The drawer, its sheet content and the menu callback all share drawerState, so they open
        // and close the same drawer.
        DismissibleNavigationDrawer(
            drawerContent = {
                DismissibleDrawerSheet(
                    content = DrawerSheetContent(
                        viewModel,
                        title,
                        navigator,
                        drawerState,
                        isEditing,
                        showNewDialog,
                        selectedId,
                        showRenameDialog,
                        showSettings
                    )
                )
            },
            drawerState = drawerState,
            gesturesEnabled = gesturesEnabled.value
        ) {
            // Each menu click starts a new coroutine in coroutineScope to toggle drawerState, and
            // this path passes true and the list index to the screen.
            ScreenWithDrawerOpen(
                viewModel.uiState,
                navigator,
                true,
                onDismiss,
                onMenuClick = { DrawerOpenCoroutine(drawerState, coroutineScope) },
                isopen = isopen,
                onSelect = onSelect,
                scrollIndex = listIndex,
                title = viewModel.currentTitle.value,
                onRefresh = { viewModel.refresh() }
            )
        }
    }
}
