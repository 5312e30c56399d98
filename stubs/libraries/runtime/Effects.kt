// Stands in for the Compose runtime's LaunchedEffect under an invented name, as compiled-form code calls it.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.state.runComposable
import kotlinx.coroutines.CoroutineScope

object Effects {
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) = runComposable(composer) { LaunchedEffect(key, block) }
}
