// Stands in for Compose UI's Modifier companion (the empty modifier) under an invented name.
package app.modifier

object ModifierCompanion {
    @JvmField val base: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
