// Stands in for material3's ToggleButton (an expressive component that version 1.3 lacks): a button that shows
// whether it is checked, handing a tap on to onCheckedChange, as the library's Button and OutlinedButton draw.
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ToggleButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) = if (checked) Button({ onCheckedChange(false) }, modifier, enabled, content = content)
    else OutlinedButton({ onCheckedChange(true) }, modifier, enabled, content = content)
