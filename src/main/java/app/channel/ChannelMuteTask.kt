/*
 * Flips the current channel's muted flag on the server, then mirrors the new flag into the view
 * model's channel info. An exception becomes the error message, and afterwards isSaving is
 * cleared, which closes the mute dialog.
 */
package app.channel

import app.data.ChannelInfo
import app.chat2.ChannelRepository

internal class ChannelMuteTask(private val viewModel: ChannelViewModel) {
    suspend operator fun invoke() {
        try {
            val currentChannel = viewModel.currentChannelInfo()
            val channelId = currentChannel?.id ?: ""
            val isMuted = viewModel.currentChannelInfo()?.muted ?: false
            ChannelRepository.updateChannel(channelId, muted = !isMuted)
            val current: ChannelInfo? = viewModel.currentChannelInfo()
            if (current != null) {
                val mutedNow = viewModel.currentChannelInfo()?.muted ?: false
                // mutedNow still holds the value from before the call, so !mutedNow equals the
                // flag that was just sent.
                viewModel.channelInfo.value = current.copy(muted = !mutedNow)
            } else {
                viewModel.channelInfo.value = null
            }
        } catch (e: Exception) {
            viewModel.errorMessage.value = e.message
        }
        viewModel.isSaving.value = false
    }
}
