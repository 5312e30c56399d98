package app.channel

import app.store.ChannelStore

/** Puts the channel that the edit screen opens into its view model, with the fields to edit. */
internal class ChannelInfoEffect(private val channelId: String, private val viewModel: ChannelViewModel) {
    operator fun invoke() {
        val channel = ChannelStore.channels[channelId]
        viewModel.channelInfo.value = channel
        viewModel.channelName.value = channel?.name.orEmpty()
        viewModel.channelDescription.value = channel?.description.orEmpty()
    }
}
