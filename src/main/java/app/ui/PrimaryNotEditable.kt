/*
 * Stateless marker: every instance equals every other, shares one fixed hash and prints its class
 * name.
 */
package app.ui

class PrimaryNotEditable {
    override fun equals(other: Any?): Boolean {
        if (other is PrimaryNotEditable) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return 1790663445
    }

    override fun toString(): String {
        return "PrimaryNotEditable"
    }
}
