package app.ui.markup

import app.ratelimit.AppState
import app.repository.ChannelRepositories
import app.search.api.NavigationRequest
import kotlinx.coroutines.CoroutineScope

/** Opens the mentioned channel. */
class OpenChannelMentionTask(private val channelId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A channel that the account cannot see (or that is not there) is not held: the mention opens nothing.
        if (!AppState.channels.containsKey(channelId)) return
        ChannelRepositories.events.k(NavigationRequest("channel/$channelId"))
    }
}
