/*
 * When the server carries status text and the notifier is enabled, copies that text into the
 * cached entry for userId and into ChannelRepository, then always runs the callback.
 */
package app.ui.actions

import app.chat2.ChannelRepository
import app.data.ChannelInfo
import app.data.ChannelStatusEntry
import app.ratelimit.AppState

class StatusTextSyncer(
    private val server: ChannelInfo,
    private val callback: suspend () -> Unit,
    private val userId: String,
) {
    suspend fun execute() {
        server.statusText?.let { text ->
            val cache = AppState.notifier
            if (cache.enabled.value) {
                val map = cache.cache
                // Only an existing cache entry is replaced, and a user with no entry is not added.
                map[userId]?.let { map[userId] = ChannelStatusEntry.withStatus(it, text) }
                ChannelRepository.updateStatus(userId, text)
            }
        }
        // The callback runs whether or not any text was synced.
        callback()
    }
}
