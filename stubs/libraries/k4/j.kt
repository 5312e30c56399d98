// Stands in for Navigation's NavController under its minified name (b navigates to a route, c pops the back stack),
// as a NavHostController with the Compose navigators that rememberNavController gives one, so that the Java code that
// names this type can hold the program's nav controller (app.navigation.ChannelModel). NavAction's kind 7, the
// library's own update of its back-press callback, reads the controller's private state by minified names: f the
// callback, g whether back presses may be handled, b.f_3 the back stack (here the public current back stack).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k4

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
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

    val f: OnBackPressedCallback get() = state("onBackPressedCallback")
    val g: Boolean get() = state("enableOnBackPressedCallback")
    val b get() = this
    val f_3 get() = currentBackStack.value

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(name: String) = NavController::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this) as T

    companion object {
        @JvmStatic
        fun b(navController: j, route: String) = navController.navigate(route)
    }
}
