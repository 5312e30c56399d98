package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import app.media.fetchPicture
import app.ratelimit.ApiClient
import app.store.ChannelStore

/** The channel's icon, fetched from the file server; null while it loads, and for a channel without one. */
@Composable
fun rememberImagePicker(channelId: String): State<ImageBitmap?> {
    val icon = remember(channelId) { mutableStateOf<ImageBitmap?>(null) }
    val iconId = ChannelStore.channels[channelId]?.icon?.id
    LaunchedEffect(iconId) { icon.value = iconId?.let { fetchPicture(ApiClient.url("/autumn/icons/$it")) } }
    return icon
}
