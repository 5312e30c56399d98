/*
 * Launches the permission request held in the shared ref, whose element must already be set.
 */
package ui.permission

import app.permissions.PermissionsState
import kotlin.jvm.internal.Ref

class PermissionCleanupAction(private val ref: Ref.ObjectRef<PermissionsState?>) {
    fun cleanup() {
        ref.element!!.launchRequest()
    }
}
