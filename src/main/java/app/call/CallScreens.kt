package app.call

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.navigation.ChannelModel
import app.state.Composer

/** The call's destinations (CallNavigation.kt), which are not built yet: no route leads to them. */
object CallNavigation {
    @JvmStatic
    fun showCallOptionsScreen(navController: ChannelModel, composer: Composer, changed: Int) {}

    @JvmStatic
    fun showNotesScreen(navController: ChannelModel, composer: Composer, changed: Int) {}

    @JvmStatic
    fun showIncomingCallScreen(navController: ChannelModel, composer: Composer, changed: Int) {}

    @JvmStatic
    fun showContactScreen(navController: ChannelModel, composer: Composer, changed: Int) {}

    @Composable
    fun showAudioRouteScreen(navController: NavController) {}

    @Composable
    fun showCallFooter(navController: NavController) {}

    /** The call's area, with its title and subtitle, as app.screens.ScreenContent draws it. */
    fun render(title: String?, subtitle: String?, onDismiss: () -> Unit, composer: Composer, changed: Int) {}

    @JvmStatic
    fun showCallFooter(navController: ChannelModel, composer: Composer, changed: Int) {}

    @JvmStatic
    fun showAudioRouteScreen(navController: ChannelModel, composer: Composer, changed: Int) {}
}
