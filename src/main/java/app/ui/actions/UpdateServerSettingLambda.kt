package app.ui.actions

import kotlinx.coroutines.CoroutineScope

/** Loads the member list of a server's channel into the view model (a direct message's or a group's is not built). */
class UpdateServerSetting(
    private val viewModel: MemberListViewModel,
    private val serverId: String?,
    private val channelId: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (serverId != null) MemberListLoader(serverId, channelId, viewModel).execute()
    }
}
