/*
 * Builds a top-bar overflow menu around a visibility state passed in by the caller. The icon
 * button toggles that state, and the dropdown's expanded flag follows it. Dismissing sets it to
 * false, and the single menu item runs a MenuItemAction given the same state and scope.
 */
package app.friends

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

class FriendMenuContent(private val visibleState: MutableState<Boolean>, private val viewModel: CoroutineScope) {

    @Composable
    fun RowScope.TopBarContent() {
        // Toggling rather than setting true lets a second tap close the menu.
        IconButton(onClick = { visibleState.value = !visibleState.value }, content = MainScaffoldKt.menuButtonIcon)
        DropdownMenu(
            expanded = visibleState.value,
            onDismissRequest = { visibleState.value = false }
        ) {
            DropdownContent()
        }
    }

    @Composable
    fun ColumnScope.DropdownContent() {
        val onClick = remember(viewModel) { MenuItemAction(viewModel, visibleState, 0) }
        DropdownMenuItem(text = MainScaffoldKt.menuItemText, onClick = onClick)
    }
}
