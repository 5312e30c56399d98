package app.brand

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A [label] over its [content], which takes the switch's state ([checked]) and draws the switch and what it shows. */
@Composable
fun LabeledSwitch(checked: Boolean, label: String, content: @Composable (Boolean) -> Unit) {
    Column {
        Text(label)
        content(checked)
    }
}
