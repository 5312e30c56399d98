// Stands in for material3's buttons under their minified names: b Button, d OutlinedButton, s TextButton.
package A0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object w5_2 {
    @Composable
    fun b(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
        Button(onClick, modifier, content = content)

    @Composable
    fun d(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
        OutlinedButton(onClick, modifier, content = content)

    @Composable
    fun s(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
        TextButton(onClick, modifier, content = content)
}
