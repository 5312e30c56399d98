/*
 * Replaces the item list with the repository's featured items. On an exception the previous list
 * stays, and loading is switched off in both cases.
 */
package app.sybeza

import androidx.compose.runtime.MutableState

import app.gifapi.GifRepository
import app.gifapi.MediaItem

import kotlin.Exception

internal class LoadItems(
    private val itemsState: MutableState<List<Any>>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun load() {
        try {
            itemsState.value = GifRepository.featured()
        } catch (e: Exception) {
            // keep the current list when loading fails
        }
        loadingState.value = false
    }
}
