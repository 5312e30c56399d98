package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.media.MediaImage

/** A custom emoji's picture, from its address. */
@Composable
fun EmojiImage(url: String, contentDescription: String?, modifier: Modifier) = MediaImage(url, contentDescription, modifier, ContentScale.Fit)
