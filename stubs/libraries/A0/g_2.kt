// Stands in for material3's outlined helpers under their minified names: C joins two strings (a null as "null", as
// string templates do); g reads a string resource inside a replace group of its own (key), which it then ends (its
// last argument is not read).
package A0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object g_2 {
    @JvmStatic
    fun C(first: String, second: String?): String = first + second

    @JvmStatic
    fun g(composer: Composer, key: Int, id: Int, resources: Composer, flag: Boolean): String {
        composer.startReplaceGroup(key)
        val content: @Composable () -> String = { stringResource(id) }
        @Suppress("UNCHECKED_CAST")
        val text = (content as (Composer, Int) -> String)(resources, 0)
        composer.endReplaceGroup()
        return text
    }
}
