// Stands in for material3's modal bottom sheet, minified: f remembers a sheet state (as k6_2), a shows the sheet with the
// app's compiled content (a ColumnScope lambda), called with the composer wrapped; the sheet's other parameters are
// left at the library's defaults, as the code passes them.
package A0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
object s4_2 {
    @JvmStatic
    fun f(changed: Int, defaults: Int, composer: Composer): k6_2 {
        val content: @Composable () -> k6_2 = {
            val state = rememberModalBottomSheetState()
            remember(state) { k6_2(state) }
        }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> k6_2)(composer, 0)
    }

    @JvmStatic
    fun a(
        onDismissRequest: Function0<*>, modifier: Modifier?, sheetState: k6_2, sheetMaxWidth: Float, gestures: Boolean,
        shape: Any?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        windowInsets: Any?, properties: Any?, content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val sheet: @Composable () -> Unit = {
            ModalBottomSheet({ onDismissRequest() }, modifier ?: Modifier, sheetState.state) {
                // A composable lambda of the code (N0.t_2) takes every arity, which a cast to one would refuse.
                @Suppress("UNCHECKED_CAST")
                if (content is N0.t_2) content.invoke(this, F0.s_2.wrap(currentComposer), 0)
                else (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, F0.s_2.wrap(currentComposer), 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (sheet as (Composer, Int) -> Unit)(composer, 0)
    }
}
