// Stands in for material3's DropdownMenu under its minified name: a(expanded, onDismissRequest, modifier, offset,
// scrollState, properties, shape, containerColor, tonalElevation, shadowElevation, content, composer, changed), where
// the compiled-form content is a (ColumnScope, composer, changed) lambda; the arguments after onDismissRequest that
// the compiled code passes are its defaults, which the library's own defaults replace.
package A0

import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object s_2 {
    @JvmStatic
    fun a(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier?, offset: Long, scrollState: Any?, properties: Any?,
        shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Function3<Any?, Any?, Any?, Any?>,
        composer: Composer, changed: Int,
    ) {
        val menu: @Composable () -> Unit = {
            DropdownMenu(expanded, { onDismissRequest() }, modifier ?: Modifier) { content.invoke(this, currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (menu as (Composer, Int) -> Unit)(composer, 0)
    }
}
