package app.auth.mfa

import android.content.Context
import android.webkit.WebView

/** The web views that the special embeds' players show in: kind 20 Apple Music's, 21 YouTube's, which plays at once. */
class EmbedViewFactory(private val kind: Int) : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        if (kind == 21) settings.mediaPlaybackRequiresUserGesture = false
    }
}
