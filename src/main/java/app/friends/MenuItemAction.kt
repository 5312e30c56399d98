package app.friends

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 0, the friends' menu item: closes the menu and accepts every incoming request. */
class MenuItemAction(val scope: CoroutineScope, val visibleState: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        scope.launch { runCatching { IncomingSyncAction() } }
    }
}
