// Stands in for the Compose runtime's effects, minified: d LaunchedEffect(key), h a coroutine scope of the composition
// (internal to the runtime), which the code then remembers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package F0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object O_2 {
    @JvmStatic
    fun d(composer: Composer, key: Any?, block: Function2<*, *, *>) {
        val content: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(key, block = block as suspend CoroutineScope.() -> Unit)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun h(context: CoroutineContext, composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(context, composer)
}
