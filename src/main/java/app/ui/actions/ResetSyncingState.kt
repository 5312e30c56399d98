/*
 * Sets the syncing flag to false, never null, only after the adapter call returns.
 */
package app.ui.actions

import A0.k6_2
import androidx.compose.runtime.MutableState

suspend fun resetSyncingState(adapter: k6_2, isSyncing: MutableState<Boolean?>) {
    adapter.c()
    isSyncing.value = false
}
