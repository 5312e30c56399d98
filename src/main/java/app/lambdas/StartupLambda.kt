/*
 * Calls host.loader.job.n0(), then collects the host store's updates conflated, so a slow
 * FlowCollectorAction sees only the latest value.
 */
package app.lambdas

import app.ui.FlowCollectorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

public class StartupLambda(public val host: AppHost) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        host.loader.job.n0()
        host.store().updates.buffer(Channel.CONFLATED).collect(FlowCollectorAction(host, 2))
    }
}
