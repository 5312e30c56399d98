package app.ui.actions

import androidx.compose.runtime.MutableState
import app.brand.ChannelRepository
import app.id.ChannelDestination
import app.input.ChannelInputState
import app.navigation.ErrorEvent
import app.navigation.KoinChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logcat.asLog
import logcat.logcat

/**
 * Creates a server named by the input text, opens its first channel when one is reported, then
 * calls onCreated. Any exception other than cancellation sets creationFailed and skips onCreated.
 */
class CreateServerLambda(
    val inputState: ChannelInputState,
    val onCreated: () -> Unit,
    val creationFailed: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val serverId = this.inputState.value.text.toString()
            val renamed = ChannelRepository.createServer(serverId, "")
            val next = renamed.channels
            if (next != null) {
                // first() throws on an empty list, which ends up in the error path below
                val destinationId = next.first()
                // A null first entry or null id skips navigation but still counts as success.
                val channelId = destinationId?.id
                if (channelId != null) {
                    val channelDestination = ChannelDestination(channelId)
                    KoinChannel.events.k(ErrorEvent(channelDestination))
                }
            }
            // Reached only if createServer and the event send did not throw.
            val invokeFunc = this.onCreated
            invokeFunc.invoke()
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            this.creationFailed.value = true
            scope.logcat { "Error creating server: " + exception.asLog() }
        }
    }
}
