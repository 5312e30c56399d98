package app.ui.actions

import kotlinx.coroutines.CoroutineScope

/** Loads the member list of a server's channel into the view model (SelectChannelLambda; a group's is not built). */
class UpdateServerSetting(
    private val viewModel: MemberListViewModel,
    private val serverId: String?,
    private val channelId: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (serverId != null) SelectChannelLambda(viewModel, serverId, channelId).invoke()
    }
}
