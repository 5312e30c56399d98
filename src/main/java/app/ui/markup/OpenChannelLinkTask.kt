package app.ui.markup

import app.ratelimit.AppState
import app.repository.ChannelRepositories
import app.search.api.NavigationRequest
import kotlinx.coroutines.CoroutineScope

/** Opens the channel that a link names, at [messageId] when it names one: the channel's screen takes [pending] once loaded. */
class OpenChannelLinkTask(private val messageId: String?, private val channelId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A channel that the account cannot see (or that is not there) is not held: the link opens nothing.
        if (!AppState.channels.containsKey(channelId)) return
        pending = messageId?.let { channelId to it }
        ChannelRepositories.events.k(NavigationRequest("channel/$channelId"))
    }

    companion object {
        /** The channel and message that a link asked for, until that channel's screen goes to it. */
        @Volatile
        var pending: Pair<String, String>? = null
    }
}
