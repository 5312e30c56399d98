/*
 * Coroutine body that deletes the latestChangelogRead key from the settings view model's key-value
 * storage.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope

internal class ChangelogReadLambda(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.kvStorage.remove("latestChangelogRead")
    }
}
