package app.friends

import app.data.User
import app.repository.ChannelRepositories
import app.events.ChannelRequest

/**
 * Emits a request for the user's id, if it has one.
 */
internal suspend fun StatusNotifier(message: User) {
    // A user without an id returns without emitting anything.
    val id = message.id ?: return
    
    ChannelRepositories.events.emit(
        ChannelRequest(
            id,
            null
        )
    )
}
