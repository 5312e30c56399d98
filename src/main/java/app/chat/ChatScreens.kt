package app.chat

import app.navigation.ChannelModel
import app.screens.backArrow
import app.screens.noTitle
import app.state.Composer

/** A chat screen whose parts are not built yet: nothing leads to it. Its top bar's title and back button's arrow. */
object ChatScreens {
    @JvmStatic
    fun chatScreen(navController: ChannelModel, composer: Composer, changed: Int) {}

    @JvmField val topBarLambda = noTitle
    @JvmField val bottomBarLambda = backArrow
}
