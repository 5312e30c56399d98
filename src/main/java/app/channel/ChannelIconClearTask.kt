/*
 * Removes the channel's icon on the server, clears the picked icon URI on success or shows the
 * error, and in either case ends loading.
 */
package app.channel

import app.chat2.ChannelRepository

internal class ChannelIconClearTask(private val channelId: String, private val viewModel: ChannelViewModel) {
    suspend operator fun invoke() {
        try {
            ChannelRepository.updateChannel(channelId, removeFields = listOf("Icon"))
            viewModel.selectedIconUri.value = null
        } catch (e: Exception) {
            viewModel.errorMessage.value = e.message
        }
        viewModel.setLoading(false)
    }
}
