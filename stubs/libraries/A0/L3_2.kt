// Stands in for a material3 class, minified, whose composable content (a) is its own (an AbstractComposeView's
// Content, internal to the library): subclasses supply it.
package A0

import androidx.compose.runtime.Composer

abstract class L3_2 {
    abstract fun a(composer: Composer, changed: Int)
}
