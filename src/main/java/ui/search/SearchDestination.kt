package ui.search

import app.navigation.ChannelModel
import app.screens.backArrow
import app.screens.noTitle
import app.state.Composer

/** The search screen, whose parts are not built yet: no route leads to it. */
object SearchDestination {
    fun SearchScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) {}

    // Its top bar's title and its back button's arrow (ScreenContentLambda).
    @JvmField val topBarLambda = noTitle
    @JvmField val bottomBarLambda = backArrow
}
