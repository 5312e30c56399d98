package app.repository

import app.id.Destination
import kotlinx.coroutines.flow.MutableSharedFlow

/** Asks the main screen to leave what it shows for a destination, as when the open channel is deleted. */
data class ErrorEvent(val channelId: Destination)

/** The events that the app's screens follow. */
object ChannelRepositories {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val repository get() = this

    fun publishError(event: ErrorEvent) {
        events.tryEmit(event)
    }
}
