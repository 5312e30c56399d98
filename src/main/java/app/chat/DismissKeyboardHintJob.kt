/*
 * Shows the physical-keyboard hint unless the dismissed setting reads true. A missing setting also
 * shows it.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope

internal class DismissKeyboardHintJob(
    private val state: ChatViewModel
) {
    @JvmName(name = "run")
    suspend fun run(scope: CoroutineScope): Unit {
        if (state.settings.readBoolean("spark/physicalKeyboard/dismissed") != true) {
            state.keyboardHintVisible.value = true
        }
    }
}
