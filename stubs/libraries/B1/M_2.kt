// Stands in for Compose's PlatformTextStyle under its minified name, as the code builds it: without the font's padding.
package B1

import androidx.compose.ui.text.PlatformTextStyle

fun M_2() = PlatformTextStyle(includeFontPadding = false)
