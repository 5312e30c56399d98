package downloads

import androidx.compose.runtime.mutableFloatStateOf

/** A download's progress, from 0 to 1, as its listener sets it. */
class DownloadState {
    val progress = mutableFloatStateOf(0f)
}
