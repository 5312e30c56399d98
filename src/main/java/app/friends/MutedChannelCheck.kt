/*
 * Sets mutedState to whether any stored channel would currently notify. With the notifier disabled
 * the result is false without scanning. Otherwise the scan stops at the first matching channel.
 */
package app.friends

import androidx.compose.runtime.MutableState
import app.ratelimit.AppState
import app.settings.MuteSettings

class MutedChannelCheck(
    val mutedState: MutableState<Boolean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val notifier = AppState.channelNotifier
        // True when a cached channel that is neither muted itself nor in a muted guild should notify.
        val shouldShowWarning =
            if (notifier.enabled.value) {
                // Mute is matched by the exact string "muted". A channel with no guildId skips the
                // guild check, and a null name is passed as "".
                AppState.channelStore.channels.any { (channelId, channel) ->
                    notifier.cache.containsKey(channelId) &&
                        channel.guildId?.let { guildId ->
                            MuteSettings.current().guildStates[guildId] == "muted"
                        } != true &&
                        MuteSettings.current().channelStates[channelId] != "muted" &&
                        notifier.shouldNotify(
                            channelId,
                            channel.name.let { it ?: "" },
                            channel.guildId,
                        )
                }
            } else {
                // A disabled notifier means no channel counts, whatever the store holds.
                false
            }
        mutedState.value = shouldShowWarning
    }
}
