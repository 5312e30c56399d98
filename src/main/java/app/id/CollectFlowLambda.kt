/*
 * Turns an IndexedValueFactory into a flow and collects it with a FlowCollectorAction holding the
 * given block; invoke suspends during collection.
 */
package app.id

import app.flow.FlowUtils
import app.screens.IndexedValueFactory
import app.state.ComposeRuntime
import app.ui.FlowCollectorAction

internal class CollectFlowLambda(private val block: () -> Any?) {
    suspend operator fun invoke() {
        FlowUtils.toHolder(ComposeRuntime.asFlow(IndexedValueFactory(6))).collect(
            FlowCollectorAction(
                block,
                5
            )
        )
    }
}
