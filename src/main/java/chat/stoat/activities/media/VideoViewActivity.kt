package chat.stoat.activities.media

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.FontSelector
import app.media.ui.MediaPreview
import app.ui.theme.AppTheme
import c.k
import chat.stoat.ui.ShareVideoAction
import d.f_2
import kotlinx.coroutines.launch

/**
 * A video that a tapped file opens (its "autumnResource" extra, as for the image viewer), with a button that shares it;
 * in the program's theme.
 */
class VideoViewActivity : k() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val res = autumnResourceExtra(intent)
        val content = res?.content
        if (content == null) {
            finish()
            return
        }
        f_2.a(this) {
            val scope = rememberCoroutineScope()
            AppTheme(FontSelector.quotePlacement(), FontSelector.systemUiLevel(), FontSelector.savedSkin) {
                Surface(Modifier.fillMaxSize()) {
                    Column(Modifier.fillMaxSize().systemBarsPadding().padding(8.dp)) {
                        MediaPreview(content, res.filename.orEmpty(), res.contentType ?: "video/*")
                        // A video that cannot be fetched (the server out of reach) is not shared, and the viewer stays.
                        TextButton({ scope.launch { runCatching { ShareVideoAction(res, this@VideoViewActivity, null).share() } } }) { Text("Share") }
                    }
                }
            }
        }
    }
}
