/*
 * Emits a LoadRequest for path, then runs onResult after emit returns.
 */
package app.ui.actions

import events.EventBus
import events.LoadRequest

suspend fun LoadAndNotify(path: String, onResult: suspend () -> Any?) {
    EventBus.flow.emit(LoadRequest(path))
    onResult()
}
