/*
 * Lays out a channel's message input. The first overload takes untyped functions and a Composer,
 * wraps or casts them into typed lambdas, and calls the second inside runComposable; its changed
 * and defaults values are not passed on. The second shows who is typing over a row of attach
 * button, text field, emoji, GIF and Send buttons. Three routes send under one check: the Send
 * button through onSend, and both the soft keyboard's send action and a physical Enter through
 * onImeSend with the current text.
 */
package app.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.EmojiEmotions
import androidx.compose.material.icons.filled.Gif
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.data.ChannelType
import app.settings.SettingsViewModel
import app.state.runComposable
import app.storage.KeyValueStorage
import chat.stoat.R

/** The compiled code's call (AnimatedContentBody's), whose lambdas are of any type. */
@Suppress("UNCHECKED_CAST")
fun MessageInput(
    value: String, onValueChange: Function1<*, *>, onAttach: Function0<*>, onImeSend: Function1<*, *>, onEmoji: Function0<*>,
    onGif: Function0<*>, onSend: Function0<*>, channelType: ChannelType, title: String, modifier: Modifier?, hasAttachments: Boolean,
    canUpload: Boolean, expanded: Boolean, tooLong: Boolean, channelId: String?, channelName: String, blank: Boolean, typing: Any?,
    onClear: Function0<*>, onFocus: Function1<*, *>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = runComposable(composer) {
    // The Function1 casts are unchecked, so a lambda of the wrong type fails only when it is
    // called; the Function0 ones are wrapped instead.
    MessageInput(
        value, onValueChange as (String) -> Unit, { onAttach() }, onImeSend as (String) -> Unit, { onEmoji() }, { onGif() }, { onSend() },
        channelType, title, modifier, hasAttachments, canUpload, expanded, tooLong, channelId, channelName, blank, typing, { onClear() },
        onFocus as (Boolean) -> Unit,
    )
}

/**
 * A channel's input: who is typing ([typing]), then the buttons that open the attachment options (where one may
 * upload, [canUpload]), the field, the buttons of the emoji and GIF panels, and Send, which takes a text of up to 2000
 * characters ([tooLong] past them) that is not [blank], or files alone. The keyboard's send action sends as Send does.
 */
@Composable
fun MessageInput(
    value: String, onValueChange: (String) -> Unit, onAttach: () -> Unit, onImeSend: (String) -> Unit, onEmoji: () -> Unit,
    onGif: () -> Unit, onSend: () -> Unit, channelType: ChannelType, title: String, modifier: Modifier?, hasAttachments: Boolean,
    canUpload: Boolean, expanded: Boolean, tooLong: Boolean, channelId: String?, channelName: String, blank: Boolean, typing: Any?,
    onClear: () -> Unit, onFocus: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // With the chat setting on (until it is turned off), a physical keyboard's Enter sends as Send does, Shift-Enter breaks the line.
    val enterSends = remember { KeyValueStorage(context).read(SettingsViewModel.PHYSICAL_KEYBOARD) != false }
    // A null modifier falls back to the empty Modifier.
    Column((modifier ?: Modifier).fillMaxWidth()) {
        (typing as String?)?.takeIf { it.isNotEmpty() }?.let {
            // The typing value is cast to a nullable String, so a null or empty name shows no
            // line.
            Text(stringResource(R.string.typing, it), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.labelSmall)
        }
        Row(Modifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // Disabled rather than hidden where uploads are not allowed.
            IconButton(onAttach, enabled = canUpload) { Icon(Icons.Filled.AttachFile, stringResource(R.string.attach)) }
            // The preview handler claims plain Enter, both key down and key up, whenever Enter
            // sends, so the field never inserts a newline for it. It sends only on key down and
            // only if the text may be sent, so Enter on a too-long text does nothing at all.
            // Shift-Enter, and every key while the setting is off, return false and reach the
            // field.
            TextField(
                value, onValueChange, Modifier.weight(1f).onFocusChanged { onFocus(it.isFocused) }.onPreviewKeyEvent { event ->
                    (enterSends && event.key == Key.Enter && !event.isShiftPressed).also { enter ->
                        if (enter && event.type == KeyEventType.KeyDown && !tooLong && (!blank || hasAttachments)) onImeSend(value)
                    }
                },
                placeholder = { Text(stringResource(R.string.message)) },
                isError = tooLong,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { if (!tooLong && (!blank || hasAttachments)) onImeSend(value) }),
            )
            IconButton(onEmoji) { Icon(Icons.Filled.EmojiEmotions, stringResource(R.string.emoji)) }
            IconButton(onGif) { Icon(Icons.Filled.Gif, stringResource(R.string.gifs)) }
            // This is the same check as the two keyboard routes: an empty text with one attachment
            // may be sent, but a too-long text may not, whatever is attached.
            IconButton(onSend, enabled = !tooLong && (!blank || hasAttachments)) {
                Icon(Icons.AutoMirrored.Filled.Send, stringResource(R.string.send))
            }
        }
    }
}
