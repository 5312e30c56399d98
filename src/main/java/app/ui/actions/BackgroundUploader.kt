package app.ui.actions

import kotlinx.coroutines.CoroutineScope

/**
 * Loads a server channel's member list into the view model, in the scope that SelectChannelLambda launches it in; a list
 * that cannot be fetched (the server out of reach) stays as it was.
 */
class BackgroundUploader(
    private val viewModel: MemberListViewModel,
    private val serverId: String,
    private val channelId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { MemberListLoader(serverId, channelId, viewModel).execute() }
    }
}
