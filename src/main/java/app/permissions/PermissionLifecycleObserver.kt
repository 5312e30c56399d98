/*
 * Reacts to lifecycle events in one of three modes picked by kind. Each mode reads target and
 * payload as different types, so a mismatched pair throws ClassCastException at the first event.
 */
package app.permissions

import R1.m_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import c.k
import c.y_2

public class PermissionLifecycleObserver(
    public val kind: Int,
    public val target: Any?,
    public val payload: Any?
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = payload as List<PermissionState>
                if (event == target as Lifecycle.Event?) {
                    for (permissionState in permissions) {
                        // Granted permissions are skipped, so only those still not granted are
                        // re-checked, and only when the event equals target.
                        if (permissionState.getStatus() != ActionHolder.GRANTED) {
                            val newStatus = permissionState.checkStatus()
                            permissionState.status.value = newStatus
                        }
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onEvent = payload as MutableState<() -> Unit>
                if (event == target as Lifecycle.Event?) {
                    // The callback is read from the state when the event arrives, so the most
                    // recently assigned lambda runs rather than the one present at construction.
                    onEvent.value.invoke()
                }
            }
            else -> {
                val dispatcher = target as y_2
                val activity = payload as k
                // Only ON_CREATE acts here, and e is assigned before d is called with g.
                if (event == Lifecycle.Event.ON_CREATE) {
                    dispatcher.e = m_2.a(activity)
                    dispatcher.d(dispatcher.g)
                }
            }
        }
    }
}
