package chat.stoat.activities.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.data.AutumnResource
import app.media.MediaImage

/** An image over the whole screen, on black, with its file name above it. */
@Composable
fun ImageViewRender(resource: AutumnResource) {
    Box(Modifier.fillMaxSize().background(Color.Black).systemBarsPadding()) {
        MediaImage(resource.content!!, resource.filename, Modifier.fillMaxSize(), ContentScale.Fit)
        Text(resource.filename.orEmpty(), Modifier.align(Alignment.TopStart).padding(16.dp), color = Color.White)
    }
}
