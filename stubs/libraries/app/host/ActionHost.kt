// Stands in for Compose UI's ClipboardManager under an invented name: the clipboard that the app's actions copy to.
package app.host

import androidx.compose.ui.platform.ClipboardManager

open class ActionHost(val clipboard: ClipboardManager)
