package app.store

import app.ratelimit.AppState

/** The channels that the app holds, by id, as the channel screens read them. */
object ChannelStore {
    val channels get() = AppState.channels
}
