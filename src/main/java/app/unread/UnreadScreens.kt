package app.unread

import app.navigation.ChannelModel
import app.screens.backArrow
import app.screens.noTitle
import app.state.Composer

/** The unread messages' screen, whose parts are not built yet: no route leads to it. */
object UnreadScreens {
    fun UnreadScreen(navController: ChannelModel, viewModel: Any?, composer: Composer, changed: Int) {}

    // Its top bar's title and its back button's arrow (ScreenContentLambda).
    @JvmField val badgeContent = noTitle
    @JvmField val listContent = backArrow
}
