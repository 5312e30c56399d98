package app.ui.markup

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** Opens a link of the app's own in the program: a view intent that only the program's activities take. */
class OpenAppLinkTask(private val context: Context, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName))
    }
}
