/*
 * Pairs one permission name with a Compose state holding its last checked status, seeded by
 * checkStatus at construction. checkStatus only computes a status; callers must write the result
 * into status themselves for readers to see it.
 */
package app.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import j2.b_2
import java.lang.reflect.InvocationTargetException

public class PermissionState(
    private val permission: String,
    public val context: Context,
    public val activity: Activity
) {
    @JvmField
    public val status: MutableState<ConsumeBlock>

    init {
        this.status = mutableStateOf(checkStatus())
    }

    public fun getPermission(): String = permission

    public fun getStatus(): ConsumeBlock {
        return status.value
    }

    public fun checkStatus(): ConsumeBlock {
        // A result of 0 counts as granted. Any other result yields a DeniedStatus carrying whether
        // a rationale should be shown.
        return if (b_2.a(context, permission) == 0) ActionHolder.GRANTED else {
            val sdk = Build.VERSION.SDK_INT;
            // POST_NOTIFICATIONS below SDK 33 always gives false. SDK 32 and up, and SDK 30 and
            // below, ask the activity, while SDK 31 calls the PackageManager method by reflection.
            // For example, SDK 30 with CAMERA not granted reaches the final else.
            DeniedStatus(
                if (sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) false
                else if (sdk >= 32) activity.shouldShowRequestPermissionRationale(permission)
                else if (sdk == 31) try {
                    (PackageManager::class.java.getMethod(
                        "shouldShowRequestPermissionRationale",
                        String::class.java
                    )).invoke(activity.getApplication().getPackageManager(), permission) as Boolean
                } catch (_: NoSuchMethodException) {
                    // Each of the three caught reflection failures falls back to the activity's
                    // own check; any other exception, such as a failed Boolean cast, still
                    // propagates.
                    activity.shouldShowRequestPermissionRationale(permission)
                } catch (_: InvocationTargetException) {
                    activity.shouldShowRequestPermissionRationale(permission)
                } catch (_: IllegalAccessException) {
                    activity.shouldShowRequestPermissionRationale(permission)
                }
                else activity.shouldShowRequestPermissionRationale(permission)
            )
        }
    }
}
