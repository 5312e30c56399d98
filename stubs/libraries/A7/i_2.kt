// Stands in for androidx.browser's CustomTabsIntent.Builder under its minified name: B() the set-up that a builder
// without a session makes (the real Builder makes it as it builds), a its default colour bundle, p() builds; the built
// intent's E(context, uri) is launchUrl.
package A7

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent

class i_2 {
    var a: Bundle? = null

    fun B() {}

    fun p() = Built(CustomTabsIntent.Builder().build().apply { a?.let { intent.putExtras(it) } })

    class Built(val intent: CustomTabsIntent) {
        fun E(context: Context, uri: Uri) = intent.launchUrl(context, uri)
    }
}
