/*
 * Computes one value from a PermissionsState, picked by mode: 0 reports whether all permissions
 * are granted, 1 returns those not granted, and any other mode reports whether
 * PermissionHelper.shouldShowRationale holds for any status.
 */
package app.permissions

import app.brand.PermissionHelper

public class PermissionListLambda(public val owner: PermissionsState, public val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val permissions = owner.getPermissions()
                if (permissions.isNotEmpty()) {
                    val iterator = permissions.iterator()
                    // The loop stops at the first status that is not granted, and an empty or
                    // all-granted list returns true. For [GRANTED, denied], the loop exits at the
                    // second entry, and the denied list then holds it, so the result is false.
                    do {
                        if (!iterator.hasNext()) return true
                        val status = iterator.next().getStatus()
                    } while (status == ActionHolder.GRANTED)
                    if ((owner.getDeniedPermissions().value as List<*>).isNotEmpty()) return false
                }
                true
            }
            1 -> {
                owner.getPermissions().filter { it.getStatus() != ActionHolder.GRANTED }
            }
            else -> {
                owner.getPermissions().any { PermissionHelper.shouldShowRationale(it.getStatus()) }
            }
        }
    }
}
