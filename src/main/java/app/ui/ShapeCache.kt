package app.ui

import androidx.graphics.shapes.RoundedPolygon

/** Shapes built once and kept: the rounded decagon of an avatar on an issued card. */
object ShapeCache {
    var roundedDecagon: RoundedPolygon? = null
}
