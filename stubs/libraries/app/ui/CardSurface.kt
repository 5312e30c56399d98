// Stands in for material3's Surface under an app name.
package app.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun CardSurface(modifier: Modifier, color: Color, content: @Composable () -> Unit) =
    Surface(modifier, color = color, content = content)
