// Stands in for material3's LocalShapes (internal there) under an app name: the current theme's shapes.
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object AppShapesLocal {
    val current: Shapes @Composable @ReadOnlyComposable get() = MaterialTheme.shapes
}
