/*
 * Acts as a one-argument callback in two modes, and both ignore the argument. Mode 0 returns a new
 * CallbackWrapper for the permission with code 5. Mode 1 re-reads the permission's status, stores
 * it in its state and returns Unit.
 */
package app.permissions

import app.ui.CallbackWrapper
import d.i_2

public class PermissionEffectLambda private constructor(
    public val mode: Int,
    public val permissionState: PermissionState
) :
    (Any?) -> Any? {
    public constructor(permissionState: PermissionState) : this(1, permissionState)

    public constructor(permissionState: PermissionState, launcher: i_2) : this(0, permissionState)

    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> CallbackWrapper(permissionState, 5)
            else -> {
                val newStatus = permissionState.checkStatus()
                permissionState.status.value = newStatus
                Unit
            }
        }
    }
}
