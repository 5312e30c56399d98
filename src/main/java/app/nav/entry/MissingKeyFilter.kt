/*
 * Predicate that returns true for keys not present in savedState.keys(). Variant 0 and every other
 * variant run the same check.
 */
package app.nav.entry

import k4.SavedStateStore

class MissingKeyFilter(val savedState: SavedStateStore, val variant: Int) : (String) -> Boolean {
    override fun invoke(key: String): Boolean {
        val contains = when (variant) {
            0 -> savedState.keys().contains(key)
            else -> savedState.keys().contains(key)
        }
        return !contains
    }
}
