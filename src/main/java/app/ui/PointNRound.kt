/*
 * Pairs a point with the corner rounding used there, unrounded by default.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.graphics.shapes.CornerRounding

data class PointNRound(
    val o: Offset, val r: CornerRounding = CornerRounding.Unrounded,
)
