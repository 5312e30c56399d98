// Stands in for foundation-layout's insets that leave out others (WindowInsets.exclude) under a minified name.
package h0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude

fun C_2(insets: WindowInsets, excluded: WindowInsets): WindowInsets = insets.exclude(excluded)
