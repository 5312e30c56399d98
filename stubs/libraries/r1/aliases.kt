// Stands in for Compose UI's platform composition locals under minified names: s0_2.e is LocalClipboardManager, and
// o0_2 the ClipboardManager that it holds.
package r1

import androidx.compose.ui.platform.LocalClipboardManager

typealias o0_2 = androidx.compose.ui.platform.ClipboardManager

object s0_2 {
    val e = LocalClipboardManager
}
