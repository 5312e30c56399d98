/*
 * Provides an image composable that takes its size from the modifier chain and draws a painter
 * through a modifier, plus a wrapper for vector images. PainterImage adds an accessibility
 * description only when one is given, then clips and paints. VectorImage turns an ImageVector into
 * a remembered painter and passes it on with no description, centred and scaled to fit.
 */
package app.chat2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * A composable that draws a [Painter] clipped to its bounds, exposing [contentDescription]
 * to accessibility services when one is given.
 */
@Composable
fun PainterImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null
) {
    // A null description leaves semantics untouched rather than setting an empty string.
    val baseModifier = if (contentDescription != null) {
        Modifier.semantics { this.contentDescription = contentDescription }
    } else {
        Modifier
    }

    // The caller's modifier goes first, then semantics, clip and paint, so the caller's size
    // modifiers set the bounds the painter fills. The Layout has no children and reports
    // constraints.minWidth by minHeight, so its size is whatever minimum the modifier chain passes
    // down.
    Layout(
        modifier.then(baseModifier).clipToBounds().paint(
            painter,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )
    ) { _, constraints ->
        layout(constraints.minWidth, constraints.minHeight) {}
    }
}

/**
 * Draws an [ImageVector] without a content description.
 */
@Composable
fun VectorImage(
    imageVector: ImageVector,
    modifier: Modifier = Modifier
) {
    // rememberVectorPainter keeps one painter across recompositions for the same vector; the other
    // arguments repeat PainterImage's defaults.
    PainterImage(
        painter = rememberVectorPainter(imageVector),
        contentDescription = null,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
        alpha = DefaultAlpha,
        colorFilter = null
    )
}
