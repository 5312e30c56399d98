/*
 * When invoked, collects owner.source's flow with a CountingCollector that shares a fresh IntRef,
 * starting at 0, with owner; scope is never read.
 */
package app.ui

import kotlin.jvm.internal.Ref

public class CollectionSuspendLambda(
    public val owner: CollectionOwner,
) : suspend (eb.F_2) -> Unit {
    override suspend fun invoke(scope: eb.F_2) {
        val counter = Ref.IntRef()
        val owner = this.owner
        val flow = owner.source.flow()
        flow.a(CountingCollector(counter, owner))
    }
}
