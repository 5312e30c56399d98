/*
 * Compares the text field's current content with the last synced query. Only when they differ does
 * it record the new text and start a search through launchSearch, handing over the page, count,
 * item and loading states. Repeated calls with unchanged text do nothing.
 */
package app.sybeza

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

import app.common.launchSearch
import app.gifapi.MediaItem

internal class SearchSync(
    private val queryHolder: TextFieldState,
    private val queryState: MutableState<String>,
    private val scope: CoroutineScope,
    private val pageState: MutableState<Int>,
    private val countState: MutableState<Int>,
    private val itemsState: MutableState<List<MediaItem>>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun sync() {
        val q = queryHolder.text.toString()
        if (q != queryState.value) {
            queryState.value = q
            launchSearch(
                scope,
                pageState,
                countState,
                itemsState,
                loadingState,
                q
            )
        }
    }
}
