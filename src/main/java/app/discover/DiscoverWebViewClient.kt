/*
 * Bridges a WebView page and the app. When a page finishes loading, it posts the caller's theme
 * object into the page, installs a script that turns the page's navigate messages into location
 * changes, and schedules the shared onTimeout flag to flip. Link loads go through
 * shouldOverrideUrlLoading, which sends URLs on one fixed host to InviteActivity and lets the
 * WebView handle all others.
 */
package app.discover

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.ratelimit.ApiClient
import chat.stoat.activities.InviteActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class DiscoverWebViewClient(
    val message: JsonObject,
    val webView: WebView,
    val onTimeout: MutableState<Boolean>,
    val context: Context
) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        super.onPageFinished(view, url)

        // The theme object is wrapped with fixed source and type tags so the page can tell this
        // message apart from others.
        val transmitMessage = JsonObject(
            mapOf(
                "source" to JsonPrimitive("revolt"),
                "type" to JsonPrimitive("theme"),
                "theme" to message
            )
        )

        // The JSON is encoded straight into the script text and posted with target origin "*". The
        // listener acts only on discover navigate messages whose resolved URL is http or https.
        // lastNavigateEvent starts undefined, so Date.now() minus it is NaN, the 500 ms check
        // fails and the first navigation goes through; a second one 200 ms later returns early.
        // Parse errors are swallowed.
        webView.evaluateJavascript(
            """
                                    window.postMessage(${
                ApiClient.json.encodeToString(
                    JsonObject.serializer(),
                    transmitMessage
                )
            }, "*")
                                    window.addEventListener("message", event => {
                                        try {
                                            const data = JSON.parse(event.data)
                                            if (data.source === "discover") {
                                                switch (data.type) {
                                                    case "navigate":
                                                        // Cheap debounce
                                                        if (Date.now() - window.lastNavigateEvent < 500) {
                                                            return
                                                        }
                                                        const target = new URL(data.url, window.location.href)
                                                        if (target.protocol !== "https:" && target.protocol !== "http:") {
                                                            return
                                                        }
                                                        window.lastNavigateEvent = Date.now()
                                                        window.location.href = target.href
                                                        break
                                                }
                                            }
                                        } catch(e) {}
                                    })
                                """.trimIndent(),
            null
        )

        // Runs 1000 ms after each finished page; the check avoids writing true again once the flag
        // is already set.
        webView.postDelayed({
            if (!onTimeout.value)
                onTimeout.value = true
        }, 1000L)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Only hosts are compared, so any scheme or path on that host opens InviteActivity with
        // the URL as ACTION_VIEW data, and returning true stops the WebView from loading it.
        return if (request?.url?.host == Uri.parse("https://app.instance.example").host) {
            context.startActivity(
                Intent(context, InviteActivity::class.java).setAction(Intent.ACTION_VIEW)
                    .also { it.data = request?.url }
            )
            true
        } else {
            // This branch already excludes the app host, so every other URL, including a null
            // request, returns false and the WebView loads it itself.
            false
        }
    }
}
