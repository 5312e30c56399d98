/*
 * After a five-second delay, loads the channel only when socket() still returns null.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Continuation body for [delayedStart]. */
internal suspend fun ChannelViewModel.delayedStart() {
    delay(5000L)
    if (socket() == null) {
        viewModelScope.launch { loadChannel() }
    }
}
