/*
 * Keeps every link out of the WebView itself. Invite links start InviteActivity with ACTION_VIEW
 * and the link as data. Other links open in a custom tab whose toolbar colour comes from the
 * current theme. Resource loads are handed to the interceptor. Mode decides whether context and
 * colorScheme hold a Context and ColorScheme or a WebView and ScreenBinding.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import app.brand.InviteLinks
import app.brand.ThemeColors
import chat.stoat.activities.InviteActivity
import loader.ComponentRegistry
import screens.ScreenBinding
import tabs.TabsBuilder

// Modes 0 and 1 hold a Context and a ColorScheme; any other mode holds a WebView and a ScreenBinding.
class LinkWebViewClient(
    val interceptor: ComponentRegistry,
    val context: Any?,
    val colorScheme: Any?,
    val mode: Int,
) : WebViewClient() {
    /**
     * Always returns true, so the WebView never navigates to the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        when (mode) {
            0, 1 -> {
                val hostContext = context as Context
                if (InviteLinks.isInviteLink(request.url)) {
                    hostContext.startActivity(Intent(hostContext, InviteActivity::class.java)
                        .setAction(Intent.ACTION_VIEW)
                        .setData(request.url)
                    )
                } else {
                    val builder = TabsBuilder()
                    builder.applyDefaults()
                    // OR-ing 0xFF000000 forces full alpha, so the colour is opaque; for example,
                    // 0x00123456 becomes 0xFF123456.
                    val toolbarColor = (colorScheme as ColorScheme).background.toArgb() or 0xFF000000.toInt()
                    val bundle = Bundle()
                    // The toolbar colour travels as the standard custom tabs extra inside a bundle
                    // handed to the builder.
                    bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                    builder.colorSchemeBundle = bundle
                    builder.build().launchUrl(hostContext, request.url)
                }
            }
            else -> {
                val webView = context as WebView
                if (InviteLinks.isInviteLink(request.url)) {
                    // This branch starts the activity through the WebView's own context, because
                    // no separate Context is held.
                    webView.context.startActivity(Intent(webView.context, InviteActivity::class.java)
                        .setAction(Intent.ACTION_VIEW)
                        .setData(request.url)
                    )
                } else {
                    val builder = TabsBuilder()
                    builder.applyDefaults()
                    // The colour is resolved from the binding's WebView using the given resource
                    // id, then made opaque in the same way.
                    val toolbarColor = ThemeColors.resolveColor(
                        (colorScheme as ScreenBinding).binding.webView as WebView,
                        2130968658,
                    ) or 0xFF000000.toInt()
                    val bundle = Bundle()
                    bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                    builder.colorSchemeBundle = bundle
                    builder.build().launchUrl(webView.context, request.url)
                }
            }
        }
        return true
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // A null request yields null, so the WebView loads that resource normally.
        return if (request != null) interceptor.loadResource(request.url) else null
    }
}
