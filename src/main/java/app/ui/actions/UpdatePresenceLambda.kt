/*
 * Builds a profile update from the held status text and a presence label, then sends it through
 * SelfUserSource.
 */
package app.ui.actions

import app.brand.SelfUserSource
import app.common.PresenceStatus
import app.data.ConnectionState
import app.data.StatusText
import kotlinx.coroutines.CoroutineScope

class UpdatePresenceLambda(
    val user: ConnectionState,
    val presenceStatus: PresenceStatus
) : suspend (CoroutineScope) -> Unit {
    /**
     * Keeps the current status text and attaches the chosen presence. With no status held,
     * updateProfile receives null.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val holder = this.user.status
        val localItemText = if (holder != null) {
            // The when is used as a value with no else branch, so it must cover every
            // PresenceStatus case. Adding a case requires a label here.
            val presence = when (this.presenceStatus) {
                PresenceStatus.Online -> "Online"
                PresenceStatus.Idle -> "Idle"
                // The labels do not always match the case names: Dnd is sent as "Busy" and Offline
                // as "Invisible".
                PresenceStatus.Dnd -> "Busy"
                PresenceStatus.Focus -> "Focus"
                PresenceStatus.Offline -> "Invisible"
            }
            val text = holder.text
            StatusText(text, presence)
        } else {
            null
        }
        SelfUserSource.updateProfile(statusText = localItemText)
    }
}
