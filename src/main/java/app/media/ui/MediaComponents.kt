/*
 * Shows a media attachment as a compact player card with a title, an elapsed and total time
 * readout, a play or pause button, a seek slider and a menu to open or save the file, plus a
 * separate row of attachment sources. MediaPreview keeps one ExoPlayer per url in remembered
 * state; a listener and a 500 ms polling loop copy its playing flag, buffering flag, length and
 * position into Compose state so the card redraws. The player is released when the url changes or
 * the card leaves composition. formatDuration turns the millisecond values into clock text for the
 * readout.
 */
package app.media.ui

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.chat2.ShareFileHelper
import contract.MediaContract
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun MediaPreview(
    url: String,
    filename: String,
    contentType: String
) {
    val context = LocalContext.current
    val showMenu = remember { mutableStateOf(false) }
    // Elapsed time in milliseconds shown in the readout; the polling loop refreshes it and slider
    // drags set it at once.
    val position = remember { mutableLongStateOf(0L) }
    val isPlaying = remember { mutableStateOf(false) }
    // True only while the player reports STATE_BUFFERING; it swaps the play icon for a spinner.
    val isBuffering = remember { mutableStateOf(false) }
    // The length, as the player last told it, so that the preview is drawn again once it is known.
    val duration = remember { mutableLongStateOf(C.TIME_UNSET) }
    val scope = rememberCoroutineScope()
    // The picker result is a nullable place; null means the user backed out, so nothing is saved.
    // Otherwise the copy runs in the composition's coroutine scope.
    val launcher = rememberLauncherForActivityResult(MediaContract(false)) { place ->
        if (place != null) scope.launch {
            // runCatching turns any exception thrown while saving into a short toast instead of a
            // crash.
            runCatching { ShareFileHelper.save(context, url, place) }
                .onFailure { Toast.makeText(context, "Could not save the file", Toast.LENGTH_SHORT).show() }
        }
    }

    // The player is built once per url and prepared immediately. The listener writes into
    // remembered state, so play/pause and buffering changes trigger recomposition.
    val player: ExoPlayer = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            // The listener reaches only remembered state objects, so the values it writes survive
            // recomposition and trigger it.
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying.value = playing
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    isBuffering.value = playbackState == Player.STATE_BUFFERING
                    // this@apply is needed because the plain name duration here would mean the
                    // state object, not the player's length. Until the length is known the player
                    // reports C.TIME_UNSET, which is negative.
                    duration.longValue = this@apply.duration
                }
            })
        }
    }

    // Keeps the shown position in step with the player
    LaunchedEffect(player) {
        // The loop ends only when the effect is cancelled, which happens when the player key
        // changes or the card leaves composition.
        while (true) {
            position.longValue = player.currentPosition
            delay(500)
        }
    }

    // Keyed on the same player as the remember above, so a new url releases the old player before
    // its replacement is used.
    DisposableEffect(player) {
        onDispose {
            player.release()
        }
    }

    Column(
        modifier = Modifier
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = filename,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = formatDuration(position.longValue),
                fontWeight = FontWeight.Medium,
                style = LocalTextStyle.current.copy(fontFeatureSettings = "tnum")
            )
            // The total is hidden while the length is still negative, that is, still unset.
            if (duration.longValue >= 0L) {
                Text(
                    text = " / " + formatDuration(duration.longValue),
                    style = LocalTextStyle.current.copy(fontFeatureSettings = "tnum")
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = {
                if (isPlaying.value) player.pause() else {
                    // After playback has ended, play alone would not restart it, so the position
                    // is moved back to zero first.
                    if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
                    player.play()
                }
            }) {
                // The spinner takes priority over the playing state, so buffering during playback
                // shows progress rather than the pause icon.
                when {
                    isBuffering.value -> CircularProgressIndicator()
                    isPlaying.value -> Icon(Icons.Default.Pause, contentDescription = null)
                    else -> Icon(Icons.Default.PlayArrow, contentDescription = null)
                }
            }
            if (duration.longValue >= 0L) {
                // The range runs from zero to the known length in milliseconds. Dragging seeks the
                // player and writes the position directly, so the readout need not wait for the
                // next 500 ms poll.
                Slider(
                    value = player.currentPosition.toFloat(),
                    onValueChange = {
                        player.seekTo(it.toLong())
                        position.longValue = it.toLong()
                    },
                    modifier = Modifier.weight(1f),
                    valueRange = 0f..duration.longValue.toFloat()
                )
            } else {
                // A disabled placeholder keeps the row layout stable until the length is known,
                // since a range up to a negative end cannot be built.
                Slider(
                    value = 0f,
                    onValueChange = {},
                    modifier = Modifier.weight(1f),
                    enabled = false,
                    valueRange = 0f..1f
                )
            }
            IconButton(onClick = { showMenu.value = true }) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
                // Placing the menu inside the icon button anchors it to that button.
                DropdownMenu(
                    expanded = showMenu.value,
                    onDismissRequest = { showMenu.value = false }
                ) {
                    // Hands the url and its content type to whatever app handles ACTION_VIEW for
                    // that type.
                    DropdownMenuItem(
                        text = { Text("Open") },
                        onClick = {
                            showMenu.value = false
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), contentType)
                            )
                        }
                    )
                    // The filename is the input passed to the save contract; the chosen place
                    // comes back through the launcher callback above.
                    DropdownMenuItem(
                        text = { Text("Save") },
                        onClick = {
                            showMenu.value = false
                            scope.launch { launcher.launch(filename) }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Integer division drops the leftover milliseconds. For example, 3725000 ms gives 3725 s, 62 min
 * and 1 h, so the text is 01:02:05.
 */
fun formatDuration(millis: Long): String {
    val totalSeconds = millis / 1000
    val minutes = totalSeconds / 60
    val hours = minutes / 60
    // The hour field appears only from one hour upward. For example, 65000 ms gives 65 s, 1 min
    // and 0 h, so the text is 01:05.
    if (hours > 0L) {
        return String.format("%02d:%02d:%02d", hours, minutes % 60, totalSeconds % 60)
    }
    return String.format("%02d:%02d", minutes, totalSeconds % 60)
}

/**
 * Offers three attachment sources as clickable labels; each label calls its own callback, and
 * opening the pickers or the camera is left to the caller.
 */
@Composable
fun AttachmentPicker(
    onOpenPhotoPicker: () -> Unit,
    onOpenDocumentPicker: () -> Unit,
    onOpenCamera: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The row fills its space, scrolls vertically when the content is too tall and keeps clear of
    // the navigation bar.
    Row(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .navigationBarsPadding(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights split the width 60 to 40 between the gallery column and the column holding
        // File and Camera.
        Column(
            modifier = Modifier.fillMaxHeight().weight(0.6f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Text without an explicit color uses LocalContentColor, so each provider sets the
            // color of the label inside it.
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSecondaryContainer) {
                Text(
                    text = "Photo Gallery",
                    modifier = Modifier.clickable(onClick = onOpenPhotoPicker)
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxHeight().weight(0.4f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.primary) {
                Text(
                    text = "File",
                    modifier = Modifier.clickable(onClick = onOpenDocumentPicker)
                )
            }
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onTertiaryContainer) {
                Text(
                    text = "Camera",
                    modifier = Modifier.clickable(onClick = onOpenCamera)
                )
            }
        }
    }
}
