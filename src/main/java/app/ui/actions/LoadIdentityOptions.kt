/*
 * Loads a server's two identity flags from storage into Compose state. Only a stored true sets a
 * flag; a missing key or any other value gives false.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.keyvalue.KeyValueStorage
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadIdentityOptions(serverId: String, storage: KeyValueStorage, showDiscriminator: MutableState<Boolean>, hideAvatar: MutableState<Boolean>) {
    showDiscriminator.value = storage.read("exp/serverIdentityOptions/$serverId/showUsernameDiscriminator") == true
    hideAvatar.value = storage.read("exp/serverIdentityOptions/$serverId/ignoreServerAvatar") == true
}
