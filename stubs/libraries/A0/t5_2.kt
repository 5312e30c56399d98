// Stands in for material3's RadioButton, minified. The one call's changed flags (48) mark only `selected` and `onClick`
// as given: its `false` and `null` fill the places of parameters left to their defaults (the form has no defaults
// mask), so the radio takes RadioButton's own (enabled, its colours).
package A0

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object t5_2 {
    @JvmStatic
    fun a(selected: Boolean, onClick: (() -> Unit)?, enabled: Boolean, colors: RadioButtonColors?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            RadioButton(selected, onClick)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
