// Stands in for Compose foundation's column measure policy under an invented readable name (as h0.v_2.a).
package app.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object ColumnLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        h0.v_2.a(arrangement, alignment, composer, changed)
}
