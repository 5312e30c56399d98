/*
 * Shows an attachment full screen, using the resource's content address for the zoomable picture
 * and for both actions. Share and save run on the composable's coroutine scope, so they are
 * cancelled when the view leaves the composition. Saving launches a contract that returns the
 * chosen place. Sharing first turns the address into a URI and then hands it to the system
 * chooser.
 */
package chat.stoat.activities.media

import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat2.ShareFileHelper
import app.data.AutumnResource
import app.media.MediaImage
import contract.MediaContract
import kotlinx.coroutines.launch
import me.saket.telephoto.zoomable.rememberZoomableState
import me.saket.telephoto.zoomable.zoomable

/**
 * An image over the whole screen, on black, which pinching or a double tap zooms (the zoomable image library), with
 * its file name above it and buttons that share it with another app and save it where the user chooses.
 */
@Composable
fun ImageViewRender(resource: AutumnResource) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The content must be present; a resource without it throws NullPointerException before
    // anything is drawn.
    val url = resource.content!!
    // The launcher is registered during composition. A null result means no place was chosen, and
    // nothing is saved. Save failures end in a short toast and are not passed on.
    val save = rememberLauncherForActivityResult(MediaContract(true)) { place ->
        if (place != null) scope.launch {
            runCatching { ShareFileHelper.save(context, url, place) }
                .onFailure { Toast.makeText(context, "Could not save the image", Toast.LENGTH_SHORT).show() }
        }
    }
    val share: () -> Unit = {
        scope.launch {
            // A failed preparation ends the share silently, with no message; the file name falls
            // back to "image".
            val uri = runCatching { ShareFileHelper.prepareUri(context, null, url, resource.filename ?: "image") }.getOrNull() ?: return@launch
            // The read-grant flag lets the receiving app open the URI; without it the target could
            // not read the shared file.
            val intent = Intent(Intent.ACTION_SEND).setType(resource.contentType ?: "image/*")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, null))
        }
    }
    // The button row is drawn after the image in the same Box, so it sits above it and does not
    // zoom with it.
    Box(Modifier.fillMaxSize().background(Color.Black).systemBarsPadding()) {
        Box(Modifier.fillMaxSize().zoomable(rememberZoomableState())) {
            MediaImage(url, resource.filename, Modifier.fillMaxSize(), ContentScale.Fit)
        }
        Row(Modifier.align(Alignment.TopStart).fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(resource.filename.orEmpty(), Modifier.weight(1f).padding(8.dp), color = Color.White)
            TextButton(share) { Text("Share", color = Color.White) }
            // The suggested name is the contract's input and falls back to "image", as the share
            // path does.
            TextButton({ save.launch(resource.filename ?: "image") }) { Text("Save", color = Color.White) }
        }
    }
}
