/*
 * Resets the flag to false and the channel id to null.
 */
package app.attachments

import androidx.compose.runtime.MutableState

suspend fun ResetStateEffect(connected: MutableState<Boolean>, channelId: MutableState<String?>) {
    connected.value = false
    channelId.value = null
}
