/*
 * Runs a ChannelEventHandler for the view model on each value of SelfUserSource.wsStateFlow within
 * the given scope. A collector failure is logged and ends collection, and cancelling the returned
 * Job also stops it.
 */
package app.chat

import app.brand.SelfUserSource
import io.sentry.android.core.P_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ConversationLoader(
    private val viewModel: ChatViewModel
) {
    operator fun invoke(scope: CoroutineScope): Job {
        val flow = SelfUserSource.wsStateFlow.onEach(ChannelEventHandler(viewModel)::handle)
        val decorated = flow.catch { t -> P_2.c("WS", "Collector failed", t) }
        return decorated.launchIn(scope)
    }
}
