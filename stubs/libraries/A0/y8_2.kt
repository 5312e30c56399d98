// Stands in for material3's TopAppBarDefaults under its minified name: a() is the pinned scroll behaviour (a(composer)
// as the compiled-form code calls it), as a v1_2: a TopAppBarScrollBehavior under its minified name, a class that Java
// code can name, handing each member on to the real one.
package A0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

@OptIn(ExperimentalMaterial3Api::class)
object y8_2 {
    @Composable
    fun a(): v1_2 {
        val behavior = TopAppBarDefaults.pinnedScrollBehavior()
        return remember(behavior) { v1_2(behavior) }
    }

    @JvmStatic
    fun a(composer: Composer): v1_2 {
        val behavior: @Composable () -> v1_2 = { a() }
        @Suppress("UNCHECKED_CAST")
        return (behavior as (Composer, Int) -> v1_2)(composer, 0)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
class v1_2(behavior: TopAppBarScrollBehavior) : TopAppBarScrollBehavior by behavior
