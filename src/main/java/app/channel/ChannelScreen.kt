/*
 * Defines three channel screens that share one scaffold layout with a pinned top bar, and each
 * reads its channel from ChannelStore by id. ChannelScreen shows the channel and asks for
 * confirmation before a delete. ChannelScreenWithModel edits the name, description, icon and
 * muting through a ChannelViewModel, whose states drive its dialogs, progress bar and errors.
 * ChannelPlaceholder only displays the name and description. Server work goes either straight to
 * ChannelRepository or through task objects launched in the view model's scope, and overloads
 * taking a Composer run each screen through runComposable.
 */
package app.channel

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import app.chat2.ChannelRepository
import app.image.rememberImagePicker
import app.store.ChannelStore

import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel
import app.navigation.ChannelModel
import app.state.Composer
import app.state.runComposable
import app.screens.backArrow
import app.screens.noTitle

/**
 * Shows one channel's icon, description and actions; for an unknown id the store lookup gives
 * null, so the title reads "Channel" and the description is blank.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelScreen(navController: NavController, channelId: String) {
    val channels = ChannelStore.channels
    val channelInfo = channels[channelId]
    // The pinned behavior keeps the top bar in place while content scrolls; the Scaffold's nested
    // scroll connection feeds it the scroll events.
    val selectState = TopAppBarDefaults.pinnedScrollBehavior()
    val imagePicker = rememberImagePicker(channelId)
    // While isMuted is true the delete confirmation dialog is shown; every button in that dialog,
    // and dismissing it, sets the flag back to false.
    val isMuted = remember { mutableStateOf(false) }
    // This scope is tied to the composition, so a delete still running is cancelled if the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    if (isMuted.value) {
        AlertDialog(
            onDismissRequest = { isMuted.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        isMuted.value = false
                        scope.launch {
                            // A delete that does not reach the server leaves the screen as it was.
                            if (runCatching { ChannelRepository.deleteChannel(channelId) }.isFailure) return@launch
                            // The screen navigates back only after the delete call returns
                            // normally.
                            navController.popBackStack()
                        }
                    }
                ) {
                    Text(text = "Delete")
                }
            },
            dismissButton = {
                TextButton(onClick = { isMuted.value = false }) {
                    Text(text = "Cancel")
                }
            },
            title = { Text(text = "Delete Channel") },
            text = { Text(text = "This channel will be deleted.") },
        )
    }

    Scaffold(
        modifier = Modifier.nestedScroll(selectState.nestedScrollConnection),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(text = channelInfo?.name ?: "Channel")
                },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                        )
                    }
                },
                actions = {
                    IconButton(onClick = { navController.navigate("channel-edit/$channelId") }) {
                        Icon(
                            imageVector = Icons.Filled.Edit,
                            contentDescription = "Edit",
                        )
                    }
                },
                scrollBehavior = selectState,
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The icon is drawn only once the picker state holds a bitmap; until then nothing
                // takes its place.
                imagePicker.value?.let { icon ->
                    Image(
                        bitmap = icon,
                        contentDescription = null,
                        modifier = Modifier.size(96.dp),
                    )
                }
                Text(text = channelInfo?.description ?: "")
                // This button only opens the confirmation dialog; the delete itself runs from the
                // dialog's Delete button.
                Button(onClick = { isMuted.value = true }) {
                    Text(text = "Delete Channel")
                }
                // Close pops the back stack without making any server call.
                TextButton(onClick = { navController.popBackStack() }) {
                    Text(text = "Close")
                }
            }
        },
    )
}

/**
 * Edits a channel: the text fields write into the view model, a Save button appears only while the
 * edits differ from the stored channel, and the Muted switch opens a confirmation dialog whose
 * confirm runs ChannelMuteTask.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelScreenWithModel(
    navController: NavController,
    channelId: String,
    viewModel: ChannelViewModel = koinViewModel(),
) {
    // The stored channel is read again on each composition and serves as the baseline that the
    // edits and the muted labels are judged against.
    val channels = ChannelStore.channels
    val channelInfo = channels[channelId]
    val selectState = TopAppBarDefaults.pinnedScrollBehavior()
    // The effect restarts only when channelId changes, so recompositions do not run
    // ChannelInfoEffect again.
    LaunchedEffect(channelId) {
        ChannelInfoEffect(channelId, viewModel)()
    }
    // Reading the edited values here lets the remember below key on them, so hasChanges is rebuilt
    // whenever either edit or the stored channel changes.
    val name = viewModel.currentChannelName()
    val description = viewModel.currentChannelDescription()
    val hasChanges = remember(channelInfo, name, description) {
        derivedStateOf {
            // This is true when either edit differs from the stored channel. For example, a stored
            // name "News" and an edited "News!" give true, and with no stored channel even an
            // empty edit differs from null, so the result is also true.
            viewModel.currentChannelName() != channelInfo?.name ||
                viewModel.currentChannelDescription() != channelInfo?.description
        }
    }

    // isSaving flags that the mute dialog is open; Cancel and outside taps clear it, and
    // ChannelMuteTask clears it after its call.
    if (viewModel.isSaving.value) {
        AlertDialog(
            onDismissRequest = { viewModel.isSaving.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.viewModelScope.launch { ChannelMuteTask(viewModel)() }
                    }
                ) {
                    // Confirming leaves the dialog open until ChannelMuteTask finishes and clears
                    // isSaving.
                    Text(text = if (channelInfo?.muted == true) "Unmute" else "Mute")
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.isSaving.value = false }) {
                    // Each text picks its wording from the store's muted flag, so a channel that
                    // is already muted is offered Unmute and Keep muted.
                    Text(text = if (channelInfo?.muted == true) "Keep muted" else "Cancel")
                }
            },
            title = {
                Text(text = if (channelInfo?.muted == true) "Unmute channel?" else "Mute channel?")
            },
            text = {
                Text(
                    text = if (channelInfo?.muted == true) {
                        "You will get notifications from this channel again."
                    } else {
                        "You will no longer get notifications from this channel."
                    }
                )
            },
        )
    }

    Scaffold(
        modifier = Modifier.nestedScroll(selectState.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(text = "Edit Channel") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                        )
                    }
                },
                scrollBehavior = selectState,
            )
        },
        floatingActionButton = {
            if (hasChanges.value) {
                // The button exists only while hasChanges is true; saving runs ChannelUpdateTask
                // in the view model's scope, so the save can outlive this screen's composition.
                FloatingActionButton(
                    onClick = {
                        viewModel.viewModelScope.launch { ChannelUpdateTask(viewModel)() }
                    }
                ) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = "Save",
                    )
                }
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The field values come from the view model, so typed text survives recomposition
                // and is what hasChanges and ChannelUpdateTask compare.
                OutlinedTextField(
                    value = viewModel.currentChannelName(),
                    onValueChange = { viewModel.channelName.value = it },
                    label = { Text(text = "Channel Name") },
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = viewModel.currentChannelDescription(),
                    onValueChange = { viewModel.channelDescription.value = it },
                    label = { Text(text = "Description") },
                    modifier = Modifier.fillMaxWidth(),
                )
                // A picked picture becomes the channel's icon, which Remove icon clears.
                val iconPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(viewModel::pickIcon) }
                Row {
                    TextButton(onClick = { iconPicker.launch("image/*") }) { Text(text = "Change icon") }
                    // Remove icon passes null, which pickIcon takes as a request to clear the
                    // channel's icon on the server.
                    TextButton(onClick = { viewModel.pickIcon(null) }) { Text(text = "Remove icon") }
                }
                // The bar shows while an icon task runs, with progress read from uploadProgress as
                // a fraction; for example, 0.5f draws it half full.
                if (viewModel.isLoading.value) {
                    LinearProgressIndicator(
                        progress = { viewModel.uploadProgress.floatValue },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // Icon errors are kept apart from save and mute errors, so both can show at once,
                // one under the other.
                viewModel.iconError.value?.let { error ->
                    Text(text = error, color = MaterialTheme.colorScheme.error)
                }
                viewModel.errorMessage.value?.let { error ->
                    Text(text = error, color = MaterialTheme.colorScheme.error)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "Muted", modifier = Modifier.weight(1f))
                    // The switch reflects the store's muted flag and ignores the value it is
                    // toggled to; it only raises the mute dialog.
                    Switch(
                        checked = channelInfo?.muted ?: false,
                        onCheckedChange = { viewModel.isSaving.value = true },
                    )
                }
            }
        },
    )
}

/**
 * Shows a read-only view of the stored channel name and description, each under a small label; an
 * unknown id leaves both blank.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelPlaceholder(navController: NavController, channelId: String) {
    val channels = ChannelStore.channels
    val channelInfo = channels[channelId]
    val selectState = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(selectState.nestedScrollConnection),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(text = "Channel Info")
                },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                        )
                    }
                },
                scrollBehavior = selectState,
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = "Channel Name",
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(text = channelInfo?.name ?: "")
                Text(
                    text = "Description",
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(text = channelInfo?.description ?: "")
            }
        },
    )
}

// The destinations' calls, as ImageDelegate and the compiled screens make them with their composer.
fun ChannelScreen(navController: ChannelModel, channelId: String, composer: Composer, changed: Int) =
    runComposable(composer) { ChannelScreen(navController, channelId) }

/**
 * A null view model falls back to the one Koin provides, matching the default of the composable
 * overload.
 */
fun ChannelScreenWithModel(navController: ChannelModel, channelId: String, viewModel: ChannelViewModel?, composer: Composer, changed: Int) =
    runComposable(composer) { ChannelScreenWithModel(navController, channelId, viewModel ?: koinViewModel()) }

fun ChannelPlaceholder(navController: ChannelModel, channelId: String, composer: Composer, changed: Int) =
    runComposable(composer) { ChannelPlaceholder(navController, channelId) }

// The top bars' titles and a back button's arrow that SettingsContent and ScreenSectionLambda name.
@JvmField val lambda16 = noTitle
/**
 * lambda16 and lambda24 are the same noTitle value under two names.
 */
@JvmField val lambda24 = noTitle
@JvmField val emptyStateLambda = backArrow
