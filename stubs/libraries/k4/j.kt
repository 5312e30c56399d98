// Stands in for Navigation's NavController under its minified name (b navigates to a route, c pops the back stack),
// as a NavHostController with the Compose navigators that rememberNavController gives one, so that the Java code that
// names this type can hold the program's nav controller (app.navigation.ChannelModel).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k4

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

open class j(context: Context) : NavHostController(context) {
    init {
        navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }

    fun c(): Boolean = popBackStack()

    companion object {
        @JvmStatic
        fun b(navController: j, route: String) = navController.navigate(route)
    }
}
