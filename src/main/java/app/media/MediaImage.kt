package app.media

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ratelimit.ApiClient
import io.ktor.client.request.get
import io.ktor.client.statement.readRawBytes

/** A picture fetched from [url] (its first frame, for an animation); the space stays empty while it loads or fails. */
@Composable
fun MediaImage(url: String, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
    val picture = remember(url) { mutableStateOf<ImageBitmap?>(null) }
    LaunchedEffect(url) { picture.value = fetchPicture(url) }
    picture.value?.let { Image(it, contentDescription, modifier, contentScale = contentScale) }
        ?: Box(modifier.semantics { contentDescription?.let { this.contentDescription = it } })
}

/** The picture at [url] (its first frame, for an animation), or null when it cannot be fetched or read. */
suspend fun fetchPicture(url: String): ImageBitmap? {
    val bytes = runCatching { ApiClient.client.get(url).readRawBytes() }.getOrNull() ?: return null
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
}
