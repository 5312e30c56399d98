/*
 * Groups several PermissionState objects and exposes three derived states over their statuses,
 * each computed by a PermissionListLambda mode: the not-granted list, whether all are granted, and
 * whether a rationale is due. setLauncher must be called before launchRequest, which asks for
 * every permission in the list at once, granted or not.
 */
package app.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

public class PermissionsState(public val mutablePermissions: List<PermissionState>) {
    private val permissions: List<PermissionState> = mutablePermissions
    private val deniedPermissions: State<Any?>
    private val allGranted: State<Any?>
    private val shouldShowRationale: State<Any?>
    private var launcher: ActivityResultLauncher<Array<String>>? = null

    init {
        // Each derived state recomputes when the status states it reads change. allGranted reads
        // deniedPermissions, which works because derivedStateOf evaluates only when read, after
        // init has set all three fields.
        this.deniedPermissions = derivedStateOf(PermissionListLambda(this, 1))
        this.allGranted = derivedStateOf(PermissionListLambda(this, 0))
        this.shouldShowRationale = derivedStateOf(PermissionListLambda(this, 2))
    }

    public fun getPermissions(): List<PermissionState> = permissions

    public fun getDeniedPermissions(): State<Any?> = deniedPermissions

    public fun getAllGranted(): State<Any?> = allGranted

    public fun getShouldShowRationale(): State<Any?> = shouldShowRationale

    public fun getLauncher(): ActivityResultLauncher<Array<String>>? = launcher

    public fun setLauncher(launcher: ActivityResultLauncher<Array<String>>?) {
        this.launcher = launcher
    }

    public fun launchRequest() {
        val launcher = launcher
        if (launcher != null) {
            launcher.launch(permissions.map { it.getPermission() }.toTypedArray())
        } else {
            // This is reached whenever launchRequest is called while no launcher is set.
            throw IllegalStateException("ActivityResultLauncher cannot be null")
        }
    }
}
