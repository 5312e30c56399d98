package app.friends

import app.data.User
import app.repository.ChannelRepositories
import app.events.ChannelRequest

// -------------------------------------------------------------------------------------
// Status Alert Dispatcher
// -------------------------------------------------------------------------------------
/**
 * Emits a request for the user's id, if it has one.
 */
internal suspend fun AlertNotifier(message: User) {
    // A user without an id returns without emitting. The request always carries null as its second
    // value.
    val id = message.id ?: return
    
    ChannelRepositories.events.emit(
        ChannelRequest(
            id, 
            null
        )
    )
}
