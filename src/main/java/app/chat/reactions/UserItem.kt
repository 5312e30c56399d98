package app.chat.reactions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state.runComposable
import app.upload.FileArgs
import chat.stoat.R

/** The sheets' items of a channel: a reaction's label in the reactions sheet, and a file's sheet before it is sent. */
object UserItem {
    /** An emoji and how many reacted with it (ReactionBadgeContent). */
    @JvmStatic
    fun ReactionItems(items: List<*>, emoji: String, composer: Composer, changed: Int) = ReactionBadgeContent(emoji, items).invoke(composer, changed)

    /** A file to send: its name, whether it goes as a spoiler (a tap changes it), and its removal. */
    @JvmStatic
    fun Content(file: FileArgs, dismissible: Boolean, onRemove: Function0<*>, onSpoiler: Function0<*>, onHide: Function0<*>, composer: Composer, changed: Int) =
        runComposable(composer) {
            Column(Modifier.padding(16.dp)) {
                Text(file.filename)
                TextButton({ onSpoiler() }) { Text(stringResource(if (file.spoiler) R.string.not_spoiler else R.string.spoiler)) }
                TextButton({ onRemove() }) { Text(stringResource(R.string.remove)) }
            }
        }
}
