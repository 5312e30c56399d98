/*
 * Renders one lazy-grid cell from a shared untyped list and chooses how to read the entry by kind.
 * With kind 0 the entry is a MediaItem shown as an image with a translucent title strip; with any
 * other value it is a MediaVariants showing one chosen format's url. Both cells use a rounded 5:3
 * cropped box, and clicking it passes the entry back through onSelect.
 */
package app.sybeza

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale

import app.gifapi.MediaItem
import app.gifapi.MediaVariants

import app.media.MediaImage

internal class MediaItemContent(
    private val items: List<Any>,
    private val kind: Int,
    private val onSelect: (Any) -> Unit
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: LazyGridItemScope,
        index: Int
    ) {
        // The list's contents must match kind, because a mismatched entry makes the cast throw
        // ClassCastException, and index must be within items.
        if (kind == 0) {
            val mi = items[index] as MediaItem
            Box(
                Modifier
                    .aspectRatio(5f / 3f)
                    .clip(RoundedCornerShape(8))
                    .clickable {
                        onSelect(mi)
                    }
            ) {
                MediaImage(
                    mi.url, mi.title,
                    Modifier.fillMaxSize(),
                    ContentScale.Crop
                )
                // This is drawn after the image inside the Box, so the strip sits on top at the
                // bottom-left at 70% surface opacity and the picture shows through.
                Surface(
                    Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.surface.copy(alpha = 0.7f)
                ) {
                    val label = mi.title
                    Text(label, maxLines = 1)
                }
            }
        } else {
            val vars = items[index] as MediaVariants
            // prefer the small webm, then the full webm, then the item's own url
            val u = vars.formats["tinywebm"]?.url ?: vars.formats["webm"]?.url ?: vars.url
            Box(
                Modifier
                    .aspectRatio(5f / 3f)
                    .clip(RoundedCornerShape(8))
                    .clickable {
                        onSelect(vars)
                    }
            ) {
                MediaImage(
                    u,
                    "GIF",
                    Modifier.fillMaxSize(),
                    ContentScale.Crop
                )
            }
        }
    }
}
