package app.chat

import kotlinx.coroutines.CoroutineScope

/** Loads the page of messages before the oldest one that the timeline holds (ActionLambda kind 0). */
class ChatViewModelTask(private val viewModel: ChatViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadItems()
}
