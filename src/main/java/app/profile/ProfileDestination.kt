package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.navigation.BackTopBar
import app.data.UserProfile
import app.ratelimit.AppState
import app.settings.ProfileViewModel
import app.state.ComposeRuntime
import app.settings.ViewModelActions
import app.ui.actions.InputValidationAction
import app.ui.actions.StatusLengthCheck
import app.ui.actions.UpdatePresenceLambda
import app.common.PresenceStatus
import app.input.ChannelInputState
import app.settings.UriCopyCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import chat.stoat.R
import kotlinx.coroutines.launch
import app.navigation.ChannelModel
import app.state.Composer
import app.state.runComposable

/**
 * The signed-in user's own profile, in its plainest form: the presence, the status text (saved through
 * InputValidationAction, which clears it when blank), the avatar and background (a picked picture, which
 * can also be removed) and the profile text.
 */
object ProfileDestination {
    @Composable
    fun ProfileScreen(navController: NavController, viewModel: ProfileViewModel = hiltViewModel()) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val statusError = remember { ComposeRuntime.mutableStateOf<String?>(null) }
        val statusInput = remember { ChannelInputState(AppState.users[AppState.selfId]?.status?.text.orEmpty()) }
        // Each edit clears the last error and marks a text over 128 characters as too long.
        val statusLengthValid = remember { ComposeRuntime.mutableStateOf(true) }
        LaunchedEffect(statusInput.value.text) { StatusLengthCheck(statusInput, statusError, statusLengthValid).execute() }
        // A picked picture becomes the avatar or the profile's background.
        val pickAvatar = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(UriCopyCallback(viewModel, 0)) }
        val pickBackground = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(UriCopyCallback(viewModel, 1)) }
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = { BackTopBar(stringResource(R.string.profile), navController) },
        ) { padding ->
            Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
                AppState.users[AppState.selfId]?.let { user ->
                    Text(stringResource(R.string.presence, user.status?.presence.orEmpty()))
                    FlowRow {
                        PresenceStatus.entries.forEach { presence ->
                            TextButton({ scope.launch { UpdatePresenceLambda(user, presence)(this) } }) { Text(presence.name) }
                        }
                    }
                    // A blank text clears the status text; one over 128 characters is refused.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TextField(statusInput.value, { statusInput.value = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.status_text)) }, isError = !statusLengthValid.value)
                        TextButton(InputValidationAction(statusInput, context, user.status?.text.orEmpty(), {}, user, scope, statusError)) {
                            Text(stringResource(R.string.save_status))
                        }
                    }
                }
                statusError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                TextField(
                    viewModel.editedProfile.value?.content.orEmpty(),
                    { viewModel.editedProfile.value = (viewModel.editedProfile.value ?: UserProfile()).copy(content = it) },
                    Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    enabled = !viewModel.isUploading.value,
                    label = { Text(stringResource(R.string.profile_text)) },
                )
                FlowRow {
                    TextButton({ pickAvatar.launch("image/*") }) { Text(stringResource(R.string.change_avatar)) }
                    TextButton({ ViewModelActions(viewModel, 0)() }) { Text(stringResource(R.string.remove_avatar)) }
                    TextButton({ pickBackground.launch("image/*") }) { Text(stringResource(R.string.change_background)) }
                    TextButton({ ViewModelActions(viewModel, 1)() }) { Text(stringResource(R.string.remove_background)) }
                }
                // An upload's progress, while one runs.
                @Suppress("UNCHECKED_CAST")
                if (viewModel.progressState.floatValue > 0f) LinearProgressIndicator(ViewModelActions(viewModel, 2) as () -> Float, Modifier.fillMaxWidth())
                viewModel.statusState.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                viewModel.errorState.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                Button({ ViewModelActions(viewModel, 3)() }, enabled = !viewModel.isUploading.value) {
                    Text(stringResource(R.string.save))
                }
            }
        }
    }

    fun ProfileScreen(navController: ChannelModel, composer: Composer, changed: Int) =
        runComposable(composer) { ProfileScreen(navController) }
}
