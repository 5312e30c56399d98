package app.ui.actions

import app.data.ChannelInfo
import app.data.RankEntry
import tasks.TaskScope

class EnsureLoadedSuspendLambda(
    val r: RankEntry?,
    val ch: ChannelInfo?,
    val block: suspend () -> Unit,
) : suspend (TaskScope) -> Unit {
    /**
     * The scope is unused; only the two captured values decide whether the block runs.
     */
    override suspend fun invoke(scope: TaskScope) {
        // Runs the block only while the entry or the channel is still missing.
        if (r == null || ch == null) {
            block()
        }
    }
}
