/*
 * Maps an integer action id to one operation on a ChannelViewModel when invoked: launching item
 * loading, toggling loadState between a given state and LambdaSupplierAlt, resetting the error and
 * draft, or reporting whether the rate limiter's count is under 500.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Lambda receiver for [ChannelViewModel]: each invocation launches (or performs)
 * the captured action.
 */
class ViewModelAction(
    val viewModel: ChannelViewModel,
    val actionId: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (actionId) {
            0 -> viewModel.viewModelScope.launch { viewModel.loadItems() }
            // Ids 1 to 3 toggle: for example, id 1 on Actor gives LambdaSupplierAlt, and on any
            // other state gives Actor.
            1 -> viewModel.loadState = if (viewModel.loadState == LoadState.Actor) {
                LoadState.LambdaSupplierAlt
            } else {
                LoadState.Actor
            }
            2 -> viewModel.loadState = if (viewModel.loadState == LoadState.Reconnecting) {
                LoadState.LambdaSupplierAlt
            } else {
                LoadState.Reconnecting
            }
            3 -> viewModel.loadState = if (viewModel.loadState == LoadState.LambdaSupplier) {
                LoadState.LambdaSupplierAlt
            } else {
                LoadState.LambdaSupplier
            }
            5 -> viewModel.loadState = LoadState.LambdaSupplierAlt
            4, 6 -> {
                viewModel.errorState.value = null
                viewModel.setDraft("", isAutofill = true)
            }
            // Only id 7 returns a Boolean; every other id falls through to return Unit.
            7 -> return viewModel.rateLimiter.count() < 500
            8 -> viewModel.loadState = LoadState.LambdaSupplierAlt
            9 -> viewModel.loadState = LoadState.LambdaSupplierAlt
            10 -> viewModel.loadState = LoadState.LambdaSupplierAlt
            else -> viewModel.loadState = LoadState.LambdaSupplierAlt
        }
        return Unit
    }
}
