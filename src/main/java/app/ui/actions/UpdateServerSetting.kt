/*
 * Writes the key and value through the repository once per emission of the wrapped flow.
 */
package app.ui.actions

import androidx.compose.runtime.snapshotFlow
import hb.m_2
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateServerSetting(repository: SettingsStore, key: String, value: String) {
    m_2.h(snapshotFlow { Unit }).collect {
        repository.update(key, value)
    }
}
