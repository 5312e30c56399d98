/*
 * Treats a Long as a permission bitmask. A permission is held only when all of its bits are set,
 * and a null mask holds none.
 */
package app.brand

import app.permissions.ChannelPermission

internal fun hasPermissionOrNull(long: Long?, permission: ChannelPermission): Boolean {
  return long != null && hasPermission(long, permission)
}

internal fun hasPermission(long: Long, permission: ChannelPermission): Boolean {
  val bits = permission.bits
  return bits == (long and bits)
}

internal fun addPermission(long: Long, other: ChannelPermission): Long {
  return long or other.bits
}
