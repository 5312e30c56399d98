/*
 * Collects the channel event bus in the given scope, passing each event to a reply-tracking
 * handler for the view model and logging failures as mode 0.
 */
package app.chat

import events.ChannelEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class ChannelStartLambda(
    private val scope: CoroutineScope,
    private val viewModel: ChatViewModel,
) {
    fun start(): Job {
        val feed = ChannelEventBus.flow
        val onEach = feed.onEach(ReplyTrackingLambda(viewModel)::invoke)
        val onError = ErrorLogLambda(mode = 0, payload = null)
        // Any exception from the bus or the handler is logged, and then collection ends rather
        // than restarting.
        val catching = onEach.catch { error -> onError.log(error) }
        return scope.launch { catching.collect() }
    }
}
