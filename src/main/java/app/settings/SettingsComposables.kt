package app.settings

import androidx.compose.runtime.Composable

/** The titles of the three settings items that app.screens.ScreenContent adds; not built yet. */
object SettingsComposables {
    val firstTitle: @Composable () -> Unit = {}
    val secondTitle: @Composable () -> Unit = {}
    val thirdTitle: @Composable () -> Unit = {}
}
