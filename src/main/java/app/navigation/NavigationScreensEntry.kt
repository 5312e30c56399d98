package app.navigation

import app.state.Composer

/** The hoisted screen's destination (NavigationScreens.kt), which is not built yet: no route leads to it. */
object NavigationScreens {
    fun TopBar(navController: ChannelModel, composer: Composer, changed: Int) {}
}
