/*
 * Settings-screen composables that turn a loading flag and a second flag into text, an icon or a
 * debug panel, plus a one-time state reset. Values are read during composition, so changing them
 * recomposes these views.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.ContentPanel

@Composable
fun SettingsStatusText(isLoading: MutableState<Boolean>, hasUnsavedChanges: MutableState<Boolean>) {
    // Loading wins over the second flag; with neither set, the text is empty.
    val text = if (isLoading.value) {
        stringResource(2131951657)
    } else if (hasUnsavedChanges.value) {
        // 32 is passed as a format argument to the string resource.
        stringResource(2131951659, 32)
    } else {
        ""
    }
    Text(text)
}

@Composable
fun SettingsEffects(isLoading: MutableState<Boolean>, hasUnsavedChanges: MutableState<String>) {
    // Keyed on Unit, the block runs once on entering composition, not on each recomposition.
    LaunchedEffect(Unit) {
        isLoading.value = false
        hasUnsavedChanges.value = ""
    }
    // Reading the state subscribes this scope to its changes
    val value = hasUnsavedChanges.value
}

@Composable
fun SettingsDebugInfo(fcmToken: MutableState<String>, hasUnsavedChanges: MutableState<Boolean>) {
    Column {
        Text("FCM token", style = MaterialTheme.typography.headlineSmall)
        ContentPanel {
            Text(fcmToken.value)
        }
        Text("Google Play Services available", style = MaterialTheme.typography.headlineSmall)
        Text(if (hasUnsavedChanges.value) "Yes" else "No")
    }
}

@Composable
fun SettingsIcon(isLoading: MutableState<Boolean>, hasUnsavedChanges: MutableState<Boolean>) {
    // Same precedence as the status text: a spinner while loading, otherwise one of two icons.
    if (isLoading.value) {
        CircularProgressIndicator()
    } else if (hasUnsavedChanges.value) {
        Icon(painterResource(2131231062), stringResource(2131952101))
    } else {
        Icon(painterResource(2131231065), stringResource(2131952102))
    }
}
