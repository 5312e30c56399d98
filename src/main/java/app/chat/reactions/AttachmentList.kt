package app.chat.reactions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state.runComposable
import app.upload.FileArgs

/**
 * A message's pending files, each keyed by [key] and named as it is uploaded (a spoiler's as SPOILER_ and its name);
 * a tap hands the file to [onToggle]. While [uploading], a bar shows how far they have gone up ([progress]).
 */
@Composable
fun AttachmentList(files: List<FileArgs>, uploading: Boolean, progress: Float, key: (Any?) -> Any?, onToggle: (Any?) -> Unit) {
    Column {
        files.forEach { file ->
            key(key(file)) {
                val name = if (file.spoiler) "SPOILER_${file.filename}" else file.filename
                Text(name, Modifier.clickable { onToggle(file) }.padding(horizontal = 16.dp))
            }
        }
        if (uploading) LinearProgressIndicator({ progress }, Modifier.fillMaxWidth().padding(horizontal = 16.dp))
    }
}

/** The compiled code's call, whose two flags (both off) the list does not read. */
fun AttachmentList(
    files: List<FileArgs>, uploading: Boolean, progress: Float, key: (Any?) -> Any?, onToggle: (Any?) -> Unit,
    flag: Boolean, flag2: Boolean, composer: app.state.Composer, changed: Int, defaults: Int,
) = runComposable(composer) { AttachmentList(files, uploading, progress, key, onToggle) }
