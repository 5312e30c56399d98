// Stands in for material3's outlined helpers under their minified names: C joins two strings (a null as "null", as
// string templates do); g reads a string resource inside a replace group of its own (key), which it then ends (its
// last argument is not read); b provides a colour to a local; d reads the colour scheme in a group that the caller ends;
// y shows a toast.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package A0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme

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

    /** A colour (packed) as the value that a colour's composition local provides. */
    @JvmStatic
    fun b(color: Long, local: ProvidableCompositionLocal<Color>) = local provides Color(color.toULong())

    /** The theme's colour scheme, read inside a replace group of its own (key), which the caller ends. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic
    fun d(composer: Composer, key: Int): ColorScheme {
        composer.startReplaceGroup(key)
        return composer.consume(androidx.compose.material3.LocalColorScheme)
    }

    /** A toast of a string resource ([id], read through [resources]) over [context], for [duration]. */
    @JvmStatic
    fun y(context: android.content.Context, id: Int, resources: android.content.Context, duration: Int) =
        android.widget.Toast.makeText(context, resources.getString(id), duration).show()
}
