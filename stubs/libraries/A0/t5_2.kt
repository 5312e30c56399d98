// Stands in for material3's RadioButton, minified.
package A0

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object t5_2 {
    @JvmStatic
    fun a(selected: Boolean, onClick: (() -> Unit)?, enabled: Boolean, colors: RadioButtonColors?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            RadioButton(selected, onClick, enabled = enabled, colors = colors ?: RadioButtonDefaults.colors())
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
