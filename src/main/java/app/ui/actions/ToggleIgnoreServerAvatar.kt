/*
 * Flips a server's ignore-avatar flag, writing the negated value before updating state, so both
 * hold the same new value.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.keyvalue.KeyValueStorage
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.toggleIgnoreServerAvatar(serverId: String, storage: KeyValueStorage, hideAvatar: MutableState<Boolean>) {
    storage.write("exp/serverIdentityOptions/$serverId/ignoreServerAvatar", !hideAvatar.value)
    // If the write throws, this line is skipped and the state keeps its old value.
    hideAvatar.value = !hideAvatar.value
}
