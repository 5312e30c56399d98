package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import app.auth.mfa.ComposeContentSwitch

/** What NavigationScreens' destination contents (NavDestinationContent, WelcomeScreenContent) take under this name. */
object SettingsNavigation {
    /** The welcome buttons' labels: the first commit's content slots 7 and 8. */
    val primaryButtonContent = slot(7)
    val secondaryButtonContent = slot(8)

    /** The settings destination and its button's icon, whose content the first commit's files do not hold. */
    @Composable
    fun showSettingsScreen(navController: NavController) {
    }

    val iconContent: @Composable RowScope.() -> Unit = {}

    private fun slot(kind: Int): @Composable RowScope.() -> Unit =
        { ComposeContentSwitch(kind)(this, F0.s_2.wrap(currentComposer), 0) }
}
