// Stands in for Compose foundation's Spacer and asPaddingValues under invented readable names; the padding's
// overlaySpace is its top, contentSpace its bottom (in dp).
package app.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SpacerHelper {
    class Padding(private val values: PaddingValues) {
        fun overlaySpace() = values.calculateTopPadding().value

        fun contentSpace() = values.calculateBottomPadding().value
    }

    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = h0.b_2.b(composer, modifier)

    @JvmStatic fun paddingOf(insets: WindowInsets, composer: Composer) = Padding(h0.b_2.d(insets, composer))
}
