/*
 * Launches SectionsLoader for this channel in the view model's scope, so invoke returns without
 * waiting.
 */
package app.ui.actions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChannelRefreshLambda(
    val viewModel: MemberListViewModel,
    val channelId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        this.viewModel.viewModelScope.launch(block = SectionsLoader(this.viewModel, this.channelId))
    }
}
