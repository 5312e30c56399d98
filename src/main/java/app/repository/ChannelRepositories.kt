package app.repository

import app.navigation.ErrorEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/** A shared flow of events that code also offers values to through k (its minified tryEmit). */
class EventFlow : MutableSharedFlow<Any> by MutableSharedFlow(extraBufferCapacity = 16) {
    fun k(value: Any): Boolean = tryEmit(value)
}

/** The events that the app's screens follow. */
object ChannelRepositories {
    val events = EventFlow()

    val repository get() = this

    fun publishError(event: ErrorEvent) {
        events.tryEmit(event)
    }
}
