package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import app.media.fetchPicture
import app.store.ChannelStore

/** The channel's icon, fetched from the file server; null while it loads, and for a channel without one. */
@Composable
fun rememberImagePicker(channelId: String): State<ImageBitmap?> {
    val icon = remember(channelId) { mutableStateOf<ImageBitmap?>(null) }
    val iconUrl = ChannelStore.channels[channelId]?.icon?.content
    LaunchedEffect(iconUrl) { icon.value = iconUrl?.let { fetchPicture(it) } }
    return icon
}
