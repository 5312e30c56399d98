/*
 * Reads the bundled raw config resource as text, decodes it with ChannelFilterState's serializer
 * through d_2.d.c, and publishes the result into configState.
 */
package app.screens

import chat.stoat.R
import Ab.d_2
import F0.h0_2
import android.content.Context

class RawConfigLoader(
    val context: Context,
    val configState: h0_2<ChannelFilterState?>
) {
    suspend operator fun invoke() {
        // Both use blocks close the stream and reader even if reading or decoding throws, and then
        // configState keeps its old value.
        context.resources.openRawResource(R.raw.config).use { stream ->
            val text = stream.bufferedReader().use {
                it.readText()
            }
            configState.value = d_2.d.c(text, ChannelFilterState.serializer()) as ChannelFilterState
        }
    }
}
