// Stands in for Compose foundation's WindowInsetsHolder under an invented readable name: insets is the current one,
// whose overlayInsets are the status bars' and contentInsets the navigation bars'.
package app.ui.layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer

object CompositionLocals {
    class Insets(@JvmField val overlayInsets: WindowInsets, @JvmField val contentInsets: WindowInsets)

    @JvmStatic
    fun insets(composer: Composer): Insets = h0.E0_2.e(composer).let { Insets(it.f, it.e) }
}
