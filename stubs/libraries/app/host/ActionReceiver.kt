// Stands in for the platform's ClipboardManager under an invented name: receive and setText put a text on it.
package app.host

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.text.AnnotatedText

class ActionReceiver(clipboard: ClipboardManager) : ActionHost(clipboard) {
    fun receive(text: AnnotatedText) = clipboard.setText(AnnotatedString(text.text))

    fun setText(text: AnnotatedText) = receive(text)
}
