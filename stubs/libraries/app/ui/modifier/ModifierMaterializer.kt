// Stands in for Compose's modifier materialization under an invented readable name (as R0.a_2.c).
package app.ui.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier) = R0.a_2.c(composer, modifier)
}
