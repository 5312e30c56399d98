// Stands in for material3's Card under an invented name, as compiled code calls it (modifier, shape, content,
// composer, changed, defaults; the shape is left out at every call).
package container

import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.state.runComposable

object CardContainer {
    @JvmStatic
    fun container(modifier: Modifier, shape: Any?, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer) { Card(modifier) { content(F0.s_2.wrap(currentComposer), 0) } }
}
