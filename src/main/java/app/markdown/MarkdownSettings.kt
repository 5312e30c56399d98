package app.markdown

import androidx.compose.runtime.mutableStateOf

/** What the app's markdown renderer supports, which the flavour settings read. */
class MarkdownSupport

object MarkdownSettings {
    val support = mutableStateOf(MarkdownSupport())
}
