// Stands in for material3's progress indicators under their minified names: a the circular one, b the linear one with
// its progress read through a function, each run with the compiled-form code's composer.
package A0

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object q5_2 {
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gap: Float, composer: Composer, changed: Int, defaults: Int) =
        run(composer) { CircularProgressIndicator(modifier ?: Modifier) }

    @JvmStatic
    fun b(progress: Function0<Float>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gap: Float, stop: Any?, composer: Composer, changed: Int) =
        run(composer) { LinearProgressIndicator({ progress() }, modifier ?: Modifier) }

    private fun run(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
