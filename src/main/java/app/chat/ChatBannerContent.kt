package app.chat

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.reactions.AttachmentList
import app.shared.ListProvider
import app.state.runComposable
import app.upload.FileArgs
import chat.stoat.R

/**
 * The banners over a channel's input, as AnimatedVisibility shows them: [kind] 0 the files to send (a tap marks one as
 * a spoiler; a bar shows their upload), 1 the message being edited, which Cancel leaves.
 */
class ChatBannerContent(private val viewModel: ChatViewModel, private val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = runComposable(composer as Composer) {
        if (kind == 0) {
            val progress = viewModel.uploadProgress.value
            AttachmentList(viewModel.pendingAttachments, progress > 0f, progress, ListProvider(22)) { file ->
                val pending = viewModel.pendingAttachments
                pending[pending.indexOf(file)] = (file as FileArgs).withSpoiler(!file.spoiler)
            }
        } else {
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.editing_message), Modifier.weight(1f))
                TextButton(viewModel::stopEditing) { Text(stringResource(R.string.cancel)) }
            }
        }
    }
}
