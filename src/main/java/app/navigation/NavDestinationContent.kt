/*
 * Maps a fixed caseIndex to one of three screens, each given the same state, or to a gray
 * full-screen fallback. The screen is drawn when an instance is invoked as a composable with an
 * animation scope and a back stack entry.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import app.call.CallNavigation
import app.settings.SettingsNavigation
import k4.x_2

// Content of a navigation destination; caseIndex selects which screen is shown.
class NavDestinationContent(
    val state: x_2,
    val caseIndex: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Only 0, 1 and 2 select a screen. Any other value, including a negative one, takes the
        // else branch.
        when (caseIndex) {
            0 -> CallNavigation.showAudioRouteScreen(state)
            1 -> SettingsNavigation.showSettingsScreen(state)
            2 -> CallNavigation.showCallFooter(state)
            else -> {
                Box(Modifier.fillMaxSize().background(Color.Gray), contentAlignment = Alignment.Center) {
                    // The centered button's only action is state.popBackStack(). Its label comes
                    // from SettingsNavigation.iconContent.
                    Button(onClick = { state.popBackStack() }, content = SettingsNavigation.iconContent)
                }
            }
        }
    }
}
