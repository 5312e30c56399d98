/*
 * Saves the edited name and description, sending only the fields that differ from the view model's
 * channel info, and copies both edits into that info once the server call succeeds.
 */
package app.channel

import app.data.ChannelInfo
import app.chat2.ChannelRepository

internal class ChannelUpdateTask(private val viewModel: ChannelViewModel) {
    suspend operator fun invoke() {
        try {
            val channelId = viewModel.currentChannelInfo()?.id ?: ""
            val name = viewModel.currentChannelName()
            val currentName = viewModel.currentChannelInfo()?.name
            // Null marks an unchanged field: an edited name "Team" against a stored "Team" sends
            // null, while "Team2" sends "Team2".
            val newName = if (name != currentName) viewModel.currentChannelName() else null
            val description = viewModel.currentChannelDescription()
            val currentDescription = viewModel.currentChannelInfo()?.description
            val newDescription = if (description != currentDescription) viewModel.currentChannelDescription() else null
            ChannelRepository.updateChannel(channelId, newName, newDescription)
        } catch (e: Exception) {
            viewModel.errorMessage.value = e.message
            // Returning here leaves the local channel info as it was when the server update fails.
            return
        }
        try {
            val current: ChannelInfo? = viewModel.currentChannelInfo()
            val newInfo = current?.copy(
                name = viewModel.currentChannelName(),
                description = viewModel.currentChannelDescription(),
            )
            viewModel.channelInfo.value = newInfo
        } catch (e: Exception) {
            viewModel.errorMessage.value = e.message
        }
    }
}
