package app.viewmodel.extras

import java.util.LinkedHashMap

/**
 * Holds extra values, looked up by [Key], that are passed to a factory when creating a view model.
 */
abstract class CreationExtras {
    /** Inner Map holding all the key:value pairs that are typically passed to a ViewModel. */
    val extras: LinkedHashMap<Key, Any?> = LinkedHashMap()

    /**
     * Returns the element associated with a given key, or `null` if no element is present.
     *
     * @param key the key of the element to return.
     * @return The element, or `null`, if no element is present.
     */
    abstract operator fun get(key: Key): Any?

    final override fun equals(other: Any?): Boolean {
        // Equality compares only the stored map, so an empty MutableCreationExtras equals
        // EmptyCreationExtras.
        if (other !is CreationExtras) {
            return false
        }
        return extras == other.extras
    }

    /**
     * Matches equals: equal maps give equal hashes, whatever the subclass.
     */
    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
