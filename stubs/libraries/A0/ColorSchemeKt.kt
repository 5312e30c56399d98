// Stands in for material3's ColorSchemeKt, the file facade that Kotlin cannot name: the LocalColorScheme that it
// holds (internal to the library).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package A0

import androidx.compose.material3.LocalColorScheme

object ColorSchemeKt {
    @JvmStatic fun getLocalColorScheme() = LocalColorScheme
}
