// Stands in for the outlined Compose helpers that the minified build files under app.ui.ComposeUtils: concat joins two
// strings (a null as "null", as string templates do); showToast shows a string resource as a toast (the second context
// and the duration as the build passes them).
package app.ui

import android.content.Context
import android.widget.Toast

object ComposeUtils {
    fun concat(first: String, second: String?): String = first + second

    @JvmStatic fun showToast(context: Context, resId: Int, owner: Context, duration: Int) = Toast.makeText(owner, resId, duration).show()
}
