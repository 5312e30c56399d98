// Stands in for Compose foundation's Arrangement under an invented readable name: vertical is Top.
package app.ui.layout

import androidx.compose.foundation.layout.Arrangement

object LayoutArrangement {
    @JvmField val vertical: Arrangement.Vertical = Arrangement.Top
}
