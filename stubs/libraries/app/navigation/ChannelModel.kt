// Stands in for Navigation's NavHostController under an app name: the program's nav controller, which the compiled
// screens and navigation actions hold and call by these names. rememberNavController creates it as Compose
// Navigation's own does (with the Compose navigators, kept across recreation).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

class ChannelModel(context: Context) : NavHostController(context) {
    init {
        navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }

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
