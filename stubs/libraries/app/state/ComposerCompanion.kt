// Stands in for the Compose runtime's Composer.Empty under another invented name.
package app.state

object ComposerCompanion {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}
