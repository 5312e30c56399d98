package app.ui

import android.webkit.WebView
import app.data.Special

/** Kind 4: the Apple Music player's update, which loads the embed page of the special's album (or of its track in it), [dark] or light. */
class ToggleLambda(private val special: Special, private val dark: Boolean, private val kind: Int) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        val track = special.trackID?.let { "i=$it&" }.orEmpty()
        view.loadUrl("https://embed.music.apple.com/us/album/${special.albumID}?${track}theme=${if (dark) "dark" else "light"}")
    }
}
