package app.repository

import android.content.Context
import app.ratelimit.AppState
import app.storage.KeyValueStorage

/** What the drawer's view model loads when it starts: the early-access flag, the signed-in user and a channel. */
class ChannelRepository(private val context: Context, private val kvStorage: KeyValueStorage) {
    class LoadedChannel(val name: String)

    suspend fun loadEarlyAccessDismissed(): Boolean = kvStorage.getBoolean("spark/earlyAccess/dismissed") == true

    suspend fun loadUserId(): String = AppState.selfId.orEmpty()

    /** A channel the client knows, by id; one it does not know throws. */
    suspend fun loadChannel(id: Long): LoadedChannel = LoadedChannel(AppState.channels.getValue(id.toString()).name.orEmpty())

    /** The channels are kept in step by the socket's events, so there is nothing more to fetch. */
    suspend fun syncChannelData() {
    }
}
