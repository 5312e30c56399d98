// Stands in for the Compose runtime's Composer.Empty under invented names.
package app.state

object ComposerEmpty {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val Empty: Any = EMPTY
    @JvmField val key: Any = EMPTY
    @JvmField val marker: Any = EMPTY
}
