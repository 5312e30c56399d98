/*
 * Starts BackgroundUploader for the given server and channel in the view model's scope. invoke
 * returns without waiting for it.
 */
package app.ui.actions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SelectChannelLambda(
    val viewModel: MemberListViewModel,
    val serverId: String,
    val channelId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        this.viewModel.viewModelScope.launch(block = BackgroundUploader(this.viewModel, this.serverId, this.channelId))
    }
}
