package app.call

import androidx.compose.runtime.MutableState
import chat.stoat.ndk.FinalMarkdown
import kotlinx.coroutines.CoroutineScope

/** Effect block of the notes screen; renders the current value of [rendered] when it is set. */
class MarkdownProcessor(
    private val rendered: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Does nothing while the value is null; the processed result is not stored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        rendered.value?.let { FinalMarkdown.process(it) }
    }
}
