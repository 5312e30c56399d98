/*
 * Predicate that returns true when the destination's v.key is not a key of owner.mappedRoutes.
 * Variant 0 and all other variant values perform the identical lookup.
 */
package app.nav.entry

import k4.s_2

internal class UnmappedDestinationFilter(val owner: DestinationRegistry, val variant: Int) :
    (s_2) -> Boolean {
    override fun invoke(destination: s_2): Boolean {
        val containsKey = when (variant) {
            0 -> owner.mappedRoutes.containsKey(destination.v.key)
            else -> owner.mappedRoutes.containsKey(destination.v.key)
        }
        return !containsKey
    }
}
