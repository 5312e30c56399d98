package app.profile

import app.navigation.ChannelModel
import app.state.Composer

/** A profile screen whose parts are not built yet: nothing leads to it. */
object ProfileNavigation {
    @JvmStatic
    fun showProfileScreen(navController: ChannelModel, composer: Composer, changed: Int) {}
}
