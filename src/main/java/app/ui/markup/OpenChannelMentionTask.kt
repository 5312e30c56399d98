package app.ui.markup

import app.repository.ChannelRepositories
import app.search.api.NavigationRequest
import kotlinx.coroutines.CoroutineScope

/** Opens the mentioned channel. */
class OpenChannelMentionTask(private val channelId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChannelRepositories.events.k(NavigationRequest("channel/$channelId"))
    }
}
