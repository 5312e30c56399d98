/*
 * Emits a FetchRequest for source, then runs onDismiss after emit returns.
 */
package app.ui.actions

import events.EventBus
import events.FetchRequest

suspend fun FetchAndNotify(source: String, onDismiss: suspend () -> Any?) {
    EventBus.flow.emit(FetchRequest(source))
    onDismiss()
}
