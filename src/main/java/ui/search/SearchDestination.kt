package ui.search

import app.navigation.ChannelModel
import app.state.Composer

/** The search screen, whose parts are not built yet: no route leads to it. */
object SearchDestination {
    fun SearchScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) {}
}
