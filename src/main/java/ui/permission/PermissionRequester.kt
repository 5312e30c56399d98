/*
 * Composable gate that asks for microphone and camera permissions and shows onPermissionGranted
 * once both are granted. It walks the context chain to the hosting Activity and creates one
 * PermissionState per permission. It registers a launcher for each permission, plus a combined
 * launcher that feeds results back into PermissionsState. A shared ObjectRef gives the rationale
 * sheet and the launch effect the same PermissionsState. If any permission is still missing, it
 * either shows a rationale bottom sheet or launches the request once.
 */
package ui.permission

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.chat2.RememberLauncher
import app.permissions.PermissionEffectLambda
import app.permissions.PermissionState
import app.permissions.PermissionsState
import app.permissions.Rationale
import app.brand.PermissionHelper
import app.ui.PermissionLauncherState
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionRequester(
    onCancel: () -> Unit,
    onPermissionGranted: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val permissionsState2 = Ref.ObjectRef<PermissionsState?>()
    val permissions = listOf("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
    // Ignores results, so the combined callback only updates the stored status.
    val onResult: (Map<String, Boolean>) -> Unit = {}

    // Find the Activity hosting this composition
    var next = context
    // Unwraps ContextWrapper layers until an Activity appears; a context that is neither throws
    // IllegalStateException.
    while (next !is Activity) {
        if (next !is ContextWrapper) {
            throw IllegalStateException("Permissions should be called in the context of an Activity")
        }
        next = next.baseContext
    }
    val activity = next as Activity

    // The list is recreated each composition, but equal contents keep the key, so the
    // PermissionState objects survive recomposition.
    val permissions2 = remember(permissions) {
        permissions.map { PermissionState(it, context, activity) }
    }
    permissions2.forEach { permission ->
        key(permission.permission) {
            // The key block ties each launcher's remembered state to its permission name.
            val launcherState = PermissionLauncherState(6)

            val key = remember(permission) { PermissionEffectLambda(permission) }

            val launcher = RememberLauncher(launcherState, key)

            DisposableEffect(launcher, PermissionEffectLambda(permission, launcher))
        }
    }
    PermissionHelper.observe(permissions2)
    val permissionsState = remember(permissions) {
        PermissionsState(permissions2)
    }
    // Reassigned on every composition so the ref points at the current remembered
    // PermissionsState.
    permissionsState2.element = permissionsState
    val launcherState = PermissionLauncherState(5)
    val onPermissionsResult = remember(permissionsState) {
        { result: Map<String, Boolean> ->
            permissionsState.updatePermissionsStatus(result)
            onResult(result)
        }
    }
    val launcher = RememberLauncher(launcherState, onPermissionsResult)
    // The launcher is attached while this composition is active and cleared on dispose.
    DisposableEffect(permissionsState, launcher) {
        permissionsState.launcher = launcher
        onDispose { permissionsState.launcher = null }
    }
    // A denied permission whose status no longer asks for a rationale
    val deniedPermissions = permissionsState.deniedPermissions
    // True when some denied permission has a Rationale status for which shouldShowRationale
    // returns false.
    val rationale = deniedPermissions.isNotEmpty() && deniedPermissions.any {
        it.status is Rationale &&
            !PermissionHelper.shouldShowRationale(it.status)
    }
    // Once every permission is granted, the granted content replaces any sheet and no request is
    // launched.
    if (permissionsState.allGranted) {
        onPermissionGranted()
        return
    }
    if (permissionsState.shouldShowRationale || rationale) {
        // The sheet opens fully, and with gestures disabled it closes only through
        // onDismissRequest, which calls onCancel.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = onCancel,
            sheetState = sheetState,
            sheetGesturesEnabled = false,
            dragHandle = {},
        ) {
            PermissionRationaleContent(
                rationale = rationale,
                context = context,
                permissionsState2 = permissionsState2,
            )
        }
    } else {
        // Keyed on Unit, so the request launches once each time this branch enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            PermissionCleanupAction(permissionsState2).cleanup()
        }
    }
}
