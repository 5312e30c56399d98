package app.call

import app.navigation.ChannelModel
import app.state.Composer

/** The call's destinations (CallNavigation.kt), which are not built yet: no route leads to them. */
object CallNavigation {
    fun showCallOptionsScreen(navController: ChannelModel, composer: Composer, changed: Int) {}

    fun showNotesScreen(navController: ChannelModel, composer: Composer, changed: Int) {}

    fun showIncomingCallScreen(navController: ChannelModel, composer: Composer, changed: Int) {}

    fun showContactScreen(navController: ChannelModel, composer: Composer, changed: Int) {}
}
