/*
 * Flips a server's username-discriminator flag, storing the negated value first and then mirroring
 * it into state.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.keyvalue.KeyValueStorage
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.toggleUsernameDiscriminator(serverId: String, storage: KeyValueStorage, showDiscriminator: MutableState<Boolean>) {
    storage.write("exp/serverIdentityOptions/$serverId/showUsernameDiscriminator", !showDiscriminator.value)
    // If the write throws, the state is left unchanged, so it never shows a value that was not
    // stored.
    showDiscriminator.value = !showDiscriminator.value
}
