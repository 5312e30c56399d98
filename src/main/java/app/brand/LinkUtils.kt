package app.brand

import android.net.Uri

/** The app's own links. */
object LinkUtils {
    /** Whether a link is one that the program's own activities take (its manifest's filters: an invite). */
    fun isAppLink(uri: Uri): Boolean = uri.scheme == "https" && uri.host == "app.example" && uri.path.orEmpty().startsWith("/invite/")
}
