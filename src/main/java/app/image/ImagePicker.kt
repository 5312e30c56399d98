package app.image

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.ratelimit.ApiClient
import app.store.ChannelStore
import io.ktor.client.request.get
import io.ktor.client.statement.readRawBytes

/** The channel's icon, fetched from the file server; null while it loads, and for a channel without one. */
@Composable
fun rememberImagePicker(channelId: String): State<ImageBitmap?> {
    val icon = remember(channelId) { mutableStateOf<ImageBitmap?>(null) }
    val iconId = ChannelStore.channels[channelId]?.icon?.id
    LaunchedEffect(iconId) {
        val bytes = iconId?.let { runCatching { ApiClient.client.get(ApiClient.url("/autumn/icons/$it")).readRawBytes() }.getOrNull() }
        icon.value = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }
    }
    return icon
}
