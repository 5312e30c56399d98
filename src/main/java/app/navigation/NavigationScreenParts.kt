package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController

// The parts that NavigationScreens.kt calls and the first commit's files do not hold; no route leads to its screen yet.

@Composable
fun HoistConfirmButton(onClick: () -> Unit) {
}

@Composable
fun HoistDialogTitle() {
}

@Composable
fun HoistDialogText() {
}

@Composable
fun AppTopBar(topNav: NavController) {
}

@Composable
fun AppBottomBar(selectedTab: MutableIntState) {
}

@Composable
fun AppNavContent(selectedTab: MutableIntState, navController: NavController, padding: PaddingValues) {
}
