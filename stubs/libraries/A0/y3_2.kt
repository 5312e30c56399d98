// Stands in for material3's MaterialTheme.colorScheme, minified: b reads the theme's colour scheme.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package A0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer

object y3_2 {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic fun b(composer: Composer): ColorScheme = composer.consume(LocalColorScheme)
}
