/*
 * Renders text through Stendal.instance and stores the resulting node in renderedNode. A null text
 * renders nothing and leaves the state untouched.
 */
package app.chat.reactions

import app.coroutines.CoroutineScope
import app.state.MutableState
import chat.stoat.ndk.AstNode
import chat.stoat.ndk.Stendal

class RenderCoroutine(
    private val text: String?,
    private val renderedNode: MutableState<AstNode?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        text?.let { text ->
            val astNode = Stendal.instance.render(text)
            renderedNode.value = astNode
        }
    }
}
