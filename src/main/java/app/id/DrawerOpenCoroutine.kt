package app.id

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Closes an open drawer and opens a closed one; does nothing without a drawer state.
internal fun DrawerOpenCoroutine(
    drawerState: DrawerState?,
    dx: CoroutineScope
) {
    // open() and close() suspend until the drawer animation finishes, so they need a coroutine.
    dx.launch {
        if (drawerState != null && drawerState.isOpen) {
            drawerState.close()
        } else if (drawerState != null) {
            drawerState.open()
        }
    }
}
