/*
 * Calls hide on the handler only when the flag is true and a handler exists.
 */
package app.attachments

import androidx.compose.runtime.MutableState
import app.brand.DisconnectHandler

suspend fun DisconnectEffect(handler: DisconnectHandler?, connected: MutableState<Boolean>) {
    if (connected.value) handler?.hide()
}
