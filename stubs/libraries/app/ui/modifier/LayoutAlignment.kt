// Stands in for Compose's Alignment under an invented readable name: horizontal is CenterHorizontally.
package app.ui.modifier

import androidx.compose.ui.Alignment

object LayoutAlignment {
    @JvmField val horizontal: Alignment.Horizontal = Alignment.CenterHorizontally
}
