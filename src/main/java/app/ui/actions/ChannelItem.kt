/*
 * Coroutine body that waits 100 ms, then sends one NavigationRequest on
 * ChannelRepositories.events, built by g_2.C from the channel settings path and this channel's id.
 */
package app.ui.actions

import A0.g_2
import app.data.ChannelInfo
import app.repository.ChannelRepositories
import app.search.api.NavigationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ChannelItem(val channel: ChannelInfo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        ChannelRepositories.events.k(NavigationRequest(g_2.C("settings/channel/", channel.id)))
    }
}
