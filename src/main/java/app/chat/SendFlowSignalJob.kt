/*
 * Saves the given signal id to preferences under the shared signal key. Each call replaces the
 * previously stored value.
 */
package app.chat

import app.settings.SettingsStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

internal class SendFlowSignalJob(
    private val state: ChatViewModel,
    private val signalId: Int
) {
    @JvmName(name = "run")
    suspend fun run(scope: CoroutineScope): Unit {
        // The edit suspends until the change is written.
        state.settings.dataStore.edit { preferences -> preferences[SettingsStore.signalKey] = signalId }
    }
}
