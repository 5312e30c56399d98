package app.unread

import app.navigation.ChannelModel
import app.state.Composer

/** The unread messages' screen, whose parts are not built yet: no route leads to it. */
object UnreadScreens {
    fun UnreadScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) {}
}
