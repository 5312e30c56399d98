// Stands in for Navigation's NavController under an app name: the compiled navigation actions hold it and call
// these members, each handed on to the real controller.
package app.navigation

import androidx.navigation.NavController

class ChannelModel(val controller: NavController) {
    fun goBack(): Boolean = controller.popBackStack()

    companion object {
        @JvmStatic
        fun navigate(model: ChannelModel, route: String) = model.controller.navigate(route)
    }
}
