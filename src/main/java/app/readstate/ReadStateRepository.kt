package app.readstate

import app.chat2.ChannelRepository

/** What the user has read. */
object ReadStateRepository {
    suspend fun markRead(channelId: String, messageId: String) = ChannelRepository.ackMessage(channelId, messageId)
}
