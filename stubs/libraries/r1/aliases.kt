// Stands in for Compose UI's platform composition locals under minified names: s0_2.e is LocalClipboardManager, s0_2.h
// LocalDensity, s0_2.f LocalClipboard, and o0_2 the ClipboardManager that LocalClipboardManager holds.
package r1

import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity

typealias o0_2 = androidx.compose.ui.platform.ClipboardManager

object s0_2 {
    val e = LocalClipboardManager
    val h = LocalDensity
    val f = LocalClipboard
}
