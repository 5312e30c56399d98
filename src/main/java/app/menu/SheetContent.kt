package app.menu

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.chat.ChatViewModel
import app.state.runComposable
import chat.stoat.R

/** The items of a menu; [kind] 10: the attachment options of a channel's input (a file, the camera, the gallery), each of which closes the menu. */
class SheetContent(
    private val kind: Int, private val onFile: Function0<*>, private val viewModel: ChatViewModel, private val onCamera: Function0<*>,
    private val onPhoto: Function0<*>,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = runComposable(composer as Composer) {
        listOf(R.string.photo_gallery to onPhoto, R.string.file to onFile, R.string.camera to onCamera).forEach { (label, action) ->
            DropdownMenuItem({ Text(stringResource(label)) }, {
                viewModel.closePanel()
                action()
            })
        }
    }
}
