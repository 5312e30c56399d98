/*
 * Picks a destination for an id: the channel remembered under lastChannel for it, or else the
 * first channel of its rank entry.
 */
package app.id

import app.ratelimit.AppState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ResolveChannelAction(
  private val viewModel: PushViewModel,
  private val lastChannelId: String,
  continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val lastChannelFromStorage =
      viewModel.kvStorage.getString("lastChannel/$lastChannelId")

    val firstChannel =
      lastChannelFromStorage ?: AppState.rankEntries[lastChannelId]?.channelIds?.firstOrNull()

    // A candidate channel opens only if AppState.channelCache holds it; otherwise ChannelId keeps
    // the raw id.
    if (firstChannel != null && AppState.channelCache.containsKey(firstChannel)) {
      viewModel.setDestination(ChannelDestination(firstChannel))

    } else {
      viewModel.setDestination(ChannelId(lastChannelId))
    }
  }
}
