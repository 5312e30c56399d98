/*
 * Appends every session from fetchAllSessions to viewModel.events, selects the first one whose
 * deviceId equals AppState.deviceId (null if none matches), then sets visible to false.
 */
package app.settings

import java.util.Objects

import app.ratelimit.AppState
import eb.F_2
import app.chat2.fetchAllSessions

class LoadItemsCoroutine(
    @JvmField
    val viewModel: DialogViewModel,
) {
    suspend operator fun invoke(scope: F_2) {
        viewModel.events.addAll(fetchAllSessions())
        viewModel.selected.value = viewModel.events.find { it.deviceId == AppState.deviceId }
        Objects.toString(viewModel.selected.value)
        viewModel.visible.value = false
    }
}
