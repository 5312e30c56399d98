/*
 * Builds a navigation screen that is shown only after PreviewCheck.check() passes. TopBar creates
 * its own nav controller and wraps AppNavHost in HoistScaffold. While the check fails, a dialog
 * appears, and both its confirm button and its dismissal call onHost, which pops the outer topNav
 * back stack. AppNavHost keeps one saveable tab index shared by the bottom bar and the content.
 * NavigationScreens exposes TopBar to callers holding a Composer by running it inside
 * runComposable.
 */
package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.preview.PreviewCheck
import app.screens.backArrow
import app.screens.noTitle
import app.state.Composer
import app.state.runComposable

// Shows a dialog while the check fails; once it passes, the content is shown instead.
@Composable
fun HoistScaffold(onHost: () -> Unit, content: @Composable () -> Unit) {
    if (!PreviewCheck.check()) {
        // Confirming and dismissing both call onHost, so either way the user leaves through the
        // same pop on topNav.
        AlertDialog(
            onDismissRequest = { onHost() },
            confirmButton = { HoistConfirmButton(onClick = onHost) },
            title = { HoistDialogTitle() },
            text = { HoistDialogText() },
        )
    } else {
        content()
    }
}

@Composable
fun AppNavHost(navController: NavController, topNav: NavController) {
    // rememberSaveable keeps the tab index, starting at 0, across recreation, and the bottom bar
    // and content share this one state object.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    Scaffold(
        topBar = { AppTopBar(topNav) },
        bottomBar = { AppBottomBar(selectedTab) },
    ) { padding ->
        AppNavContent(selectedTab, navController, padding)
    }
}

@Composable
fun TopBar(topNav: NavController) {
    // The inner controller is remembered for this composition and stays separate from topNav,
    // which is used only for leaving.
    val navController = rememberNavController()
    Column(modifier = Modifier.fillMaxSize()) {
        HoistScaffold(
            onHost = { topNav.popBackStack() },
            content = { AppNavHost(navController = navController, topNav = topNav) },
        )
    }
}

/** The destination's entry as ImageDelegate (kind 21) calls it with its composer. */
object NavigationScreens {
    @JvmStatic
    fun TopBar(navController: ChannelModel, composer: Composer, changed: Int) =
        runComposable(composer) { app.navigation.TopBar(navController) }

    // Its top bar's title and its back button's arrow (ScreenContentLambda).
    @JvmField val emptyContent = noTitle
    @JvmField val drawerContent = backArrow
}
