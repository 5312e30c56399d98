// Stands in for Navigation's NavController under an app name: the program's nav controller (a k4.j, the
// NavHostController of the minified name), which the compiled screens and navigation actions hold and call by these
// names. rememberNavController creates it as Compose Navigation's own does, kept across recreation.
package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

class ChannelModel(context: Context) : k4.j(context) {
    fun goBack(): Boolean = popBackStack()

    companion object {
        @JvmStatic
        fun navigate(model: ChannelModel, route: String) = model.navigate(route)
    }
}

@Composable
fun rememberNavController(): ChannelModel {
    val context = LocalContext.current
    return rememberSaveable(saver = Saver({ it.saveState() }, { ChannelModel(context).apply { restoreState(it) } })) {
        ChannelModel(context)
    }
}
