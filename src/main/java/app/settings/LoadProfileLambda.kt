/*
 * Launches the profile refresh coroutine in the view model's scope, so it is tied to that view
 * model's lifecycle.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun loadProfile(viewModel: StatusViewModel) {
    viewModel.viewModelScope.launch(
        block = { RefreshStateCoroutine(viewModel)(this) }
    )
}
