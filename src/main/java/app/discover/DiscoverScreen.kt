package app.discover

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.ratelimit.ApiClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The discovery page, a web page of servers to join at the server's address: its web view, whose client
 * (DiscoverWebViewClient) posts the theme chosen in Appearance (its colours) to the page and hands an invite link on to
 * InviteActivity, with a loading indicator until the client tells that the page has had its time.
 */
@Composable
fun DiscoverScreen() {
    val context = LocalContext.current
    val onTimeout = remember { mutableStateOf(false) }
    val colors = MaterialTheme.colorScheme
    val theme = JsonObject(
        mapOf("primary" to colors.primary, "background" to colors.background, "foreground" to colors.onBackground, "surface" to colors.surface)
            .mapValues { JsonPrimitive("#%06X".format(it.value.toArgb() and 0xFFFFFF)) }
    )
    Box(Modifier.fillMaxSize()) {
        AndroidView({
            WebView(it).apply {
                settings.javaScriptEnabled = true
                webViewClient = DiscoverWebViewClient(theme, this, onTimeout, context)
                loadUrl(ApiClient.url("/discover"))
            }
        }, Modifier.fillMaxSize())
        if (!onTimeout.value) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
