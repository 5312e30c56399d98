package app.ui.markup

import app.repository.ChannelRepositories
import app.search.api.NavigationRequest
import kotlinx.coroutines.CoroutineScope

/** Opens the channel that a link names; the channel opens at its latest messages, not at [messageId]. */
class OpenChannelLinkTask(private val messageId: String?, private val channelId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChannelRepositories.events.k(NavigationRequest("channel/$channelId"))
    }
}
