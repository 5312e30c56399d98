package app.friends

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import k4.j

/**
 * The friends destination: the first commit's friends scaffold (showTopNavScaffold), whose drawer button leads back
 * (the home holds what the drawer would), and the profile sheets that its rows ask for.
 */
@Composable
fun FriendsScreen(navController: NavController) {
    showTopNavScaffold(navController as j, true) { navController.popBackStack() }
    UserSheetHost(navController)
}
