// Stands in for Compose's Modifier companion under an invented readable name.
package app.ui.modifier

import androidx.compose.ui.Modifier

object EmptyModifier {
    @JvmField val instance: Modifier = Modifier
}
