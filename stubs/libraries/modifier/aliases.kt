// Stands in for Compose UI's Modifier (and its companion, the empty modifier) and Alignment under invented names.
package modifier

typealias Modifier = androidx.compose.ui.Modifier
typealias Alignment = androidx.compose.ui.Alignment

object ModifierCompanion {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
