// Stands in for the Compose runtime's Composer.Empty under an invented name.
package runtime

object ComposerDefaults {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
