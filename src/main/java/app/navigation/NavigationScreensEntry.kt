package app.navigation

import app.screens.backArrow
import app.screens.noTitle
import app.state.Composer

/** The hoisted screen's destination (NavigationScreens.kt), which is not built yet: no route leads to it. */
object NavigationScreens {
    @JvmStatic
    fun TopBar(navController: ChannelModel, composer: Composer, changed: Int) {}

    // Its top bar's title and its back button's arrow (ScreenContentLambda).
    @JvmField val emptyContent = noTitle
    @JvmField val drawerContent = backArrow
}
