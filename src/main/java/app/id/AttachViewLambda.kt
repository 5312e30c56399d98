/*
 * Turns the drawer state, wrapped in a StateProvider, into a flow and collects it with an
 * AttachViewAction bound to the context and view; invoke suspends while collection runs.
 */
package app.id

import android.content.Context
import android.view.View
import app.flow.FlowUtils
import app.state.ComposeRuntime
import app.ui.AttachViewAction
import app.ui.DrawerState
import app.ui.StateProvider

internal class AttachViewLambda(
    private val viewModel: DrawerState,
    private val context: Context,
    private val view: View,
) {

    suspend operator fun invoke() {
        FlowUtils.toHolder(
            ComposeRuntime.asFlow(StateProvider(viewModel, 2)),
        ).collect(AttachViewAction(4, context, view))
    }
}
