package app.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.settings.StatusContentLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.activityOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.navigation.BackTopBar
import app.ratelimit.AppState
import app.settings.ProfileViewModel
import app.state.ComposeRuntime
import app.ui.actions.InputValidationAction
import app.ui.actions.StatusLengthCheck
import app.ui.actions.UpdatePresenceLambda
import app.common.PresenceStatus
import app.input.ChannelInputState
import chat.stoat.R
import kotlinx.coroutines.launch
import app.navigation.ChannelModel
import app.state.Composer
import app.state.runComposable

/**
 * The signed-in user's own profile: the presence and the status text (saved through InputValidationAction, which
 * clears it when blank), in their plainest form, then the first commit's form (StatusContentLambda kind 0): the
 * avatar and background (a picked picture, which can also be removed) and the profile text.
 */
object ProfileDestination {
    // The form's view model is the account's: one made before the account's data came (the profile opened before the
    // Ready frame) loads nothing, so another is made once it comes.
    @Composable
    fun ProfileScreen(
        navController: NavController,
        viewModel: ProfileViewModel = viewModel(key = AppState.selfId, factory = activityOf(LocalContext.current).defaultViewModelProviderFactory),
    ) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val statusError = remember { ComposeRuntime.mutableStateOf<String?>(null) }
        // Made again once the account's data arrives (a profile opened before the Ready frame does not hold it yet).
        val statusInput = remember(AppState.users[AppState.selfId] == null) { ChannelInputState(AppState.users[AppState.selfId]?.status?.text.orEmpty()) }
        // Each edit clears the last error and marks a text over 128 characters as too long.
        val statusLengthValid = remember { ComposeRuntime.mutableStateOf(true) }
        LaunchedEffect(statusInput.value.text) { StatusLengthCheck(statusInput, statusError, statusLengthValid).execute() }
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = { BackTopBar(stringResource(R.string.profile), navController) },
        ) { padding ->
            Column(Modifier.padding(padding)) {
                AppState.users[AppState.selfId]?.let { user ->
                    Column(Modifier.padding(horizontal = 16.dp)) {
                        Text(stringResource(R.string.presence, user.status?.presence.orEmpty()))
                        FlowRow {
                            PresenceStatus.entries.forEach { presence ->
                                TextButton({ scope.launch { runCatching { UpdatePresenceLambda(user, presence)(this) } } }) { Text(presence.name) }
                            }
                        }
                        // A blank text clears the status text; one over 128 characters is refused.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            TextField(statusInput.value, { statusInput.value = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.status_text)) }, isError = !statusLengthValid.value)
                            TextButton(InputValidationAction(statusInput, context, user.status?.text.orEmpty(), {}, user, scope, statusError)) {
                                Text(stringResource(R.string.save_status))
                            }
                        }
                        statusError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    }
                }
                // The first commit's form: the card, the avatar and background, the profile text, its errors and Save.
                Box(Modifier.weight(1f)) { StatusContentLambda(viewModel, 0).invoke(PaddingValues(0.dp), F0.s_2.wrap(currentComposer), 0) }
            }
        }
    }

    fun ProfileScreen(navController: ChannelModel, composer: Composer, changed: Int) =
        runComposable(composer) { ProfileScreen(navController) }
}
