/*
 * Suspend callback that, when the held user has a pending channel id, asks the shared channel
 * repository to fetch that channel.
 */
package app.friends

import app.channel.ChannelRepositories
import app.channel.ChannelRequest
import app.data.User

class ChannelSyncLambda(
    val channelState: User,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A null pending id ends the call at once, so no request is sent.
        val pendingChannelId = channelState.pendingChannelId ?: return
        ChannelRepositories.repository.fetch(
            ChannelRequest(
                channelId = pendingChannelId,
                null,
            ),
        )
    }
}
