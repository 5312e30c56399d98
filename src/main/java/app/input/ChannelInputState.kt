package app.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

/** The text of an input field of a dialog. */
class ChannelInputState(text: String = "") : MutableState<TextFieldValue> by mutableStateOf(TextFieldValue(text)) {
    fun state(): TextFieldValue = value
}
