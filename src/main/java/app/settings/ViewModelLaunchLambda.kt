/*
 * Coroutine body that starts HeaderListItem in a new coroutine on viewModelScope and returns
 * without waiting, so that work lasts as long as the view model does.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ViewModelLaunchLambda(private val viewModel: SettingsPageViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel){
            viewModelScope.launch {
                this@with.HeaderListItem()
            }
        }
    }
}
