/*
 * Coroutine body that removes the swipe-to-reply dismissed flag from the settings view model's
 * key-value storage.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope

internal class SwipeToReplyDismissLambda(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.kvStorage.remove("spark/swipeToReply/dismissed")
    }
}
