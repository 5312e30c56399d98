// Stands in for Compose UI's alpha modifier under an app name.
package app.brand

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

fun Modifier.faded(alpha: Float): Modifier = alpha(alpha)
