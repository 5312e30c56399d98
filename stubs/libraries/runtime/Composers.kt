// Stands in for Composer.Empty, the mark of a slot that holds nothing yet, under an invented name.
package runtime

object Composers {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
