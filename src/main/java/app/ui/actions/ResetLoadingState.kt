/*
 * Sets the loading flag to false, never null, only after the adapter call returns.
 */
package app.ui.actions

import A0.k6_2
import androidx.compose.runtime.MutableState

suspend fun resetLoadingState(adapter: k6_2, isLoading: MutableState<Boolean?>) {
    adapter.c()
    isLoading.value = false
}
