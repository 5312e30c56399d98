// Stands in for a helper of Compose's text library that the version used here no longer has: the system's font
// weight adjustment (API 31 and later).
package androidx.compose.ui.text.font

import android.content.Context

object AndroidFontResolveInterceptorHelper {
    fun fontWeightAdjustment(context: Context): Int = context.resources.configuration.fontWeightAdjustment
}
