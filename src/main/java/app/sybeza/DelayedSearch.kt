/*
 * Waits 400 ms, then publishes the query, turns loading on and stores the repository's search
 * results for it, passing 50. On any exception it empties the list instead, and loading is
 * switched off either way.
 */
package app.sybeza

import androidx.compose.runtime.MutableState

import app.gifapi.GifRepository
import app.gifapi.MediaItem

import kotlinx.coroutines.delay

import kotlin.Exception

internal class DelayedSearch(
    private val query: String,
    private val queryState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val itemsState: MutableState<List<Any>>
) {
    suspend fun search() {
        // debounce typing before querying
        delay(400)
        queryState.value = query
        loadingState.value = true
        try {
            val r = GifRepository.search(query, 50)
            itemsState.value = r.results
        } catch (e: Exception) {
            itemsState.value = emptyList()
        }
        loadingState.value = false
    }
}
