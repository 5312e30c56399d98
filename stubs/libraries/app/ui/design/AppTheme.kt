// Stands in for material3's MaterialTheme(colorScheme, typography, shapes) under an app name.
package app.ui.design

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(colorScheme: ColorScheme, typography: Typography, shapes: Shapes, content: @Composable () -> Unit) =
    MaterialTheme(colorScheme, shapes, typography, content)
