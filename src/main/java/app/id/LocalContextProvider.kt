/*
 * Builds the home screen in Compose. channelScreenContainer and AppHubContent each pass their
 * composer through runComposable and draw their content. Each then sets d, on the result of u(),
 * to an object holding every argument it got. Container puts a dismissible drawer, whose sheet is
 * a remembered ContentComposable, beside AppHubContent's top bar. It also keeps two remembered
 * states that it hands to ContentComposable and reads itself to draw the add-server and server
 * sheets, and the view model's flags decide which prompts show after the drawer.
 */
package app.id

import A0.r1_2
import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DismissibleNavigationDrawer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.community.CommunityNavColors
import app.state.runComposable
import app.ui.ModalSheetState
import chat.stoat.R
import kotlinx.coroutines.launch

/**
 * The home's screen, whose file the fragment lacks (a skeleton): the drawer (ContentComposable: its sheet, whose content
 * is the channel drawer) beside the destination's content (AppHubContent), and the sheets that the drawer opens. Each
 * ends its restart group with the first commit's lambda that runs it again (ScreenContentLambda, OptionsComposable).
 * Over them, while the home's view model raises them, its prompts: push notifications, the early access notice and
 * the two tips, each ended by the first commit's actions.
 */
object LocalContextProvider {
    /**
     * onAction, changed and defaults do not reach Container; they are carried only in the
     * ScreenContentLambda set below.
     */
    @JvmStatic
    fun channelScreenContainer(
        viewModel: PushViewModel, title: String, channel: k4.j, drawerState: r1_2, onDismiss: Function0<*>, onSelect: Function1<*, *>,
        onAction: Function0<*>, showBack: Boolean, onClose: Function0<*>, composer: F0.n_2, changed: Int, defaults: Int,
    ) {
        val impl = (composer as F0.s_2).a0(-1_052_413_221)
        runComposable(impl) { Container(viewModel, title, channel, drawerState, onDismiss, onSelect, showBack, onClose) }
        impl.u()?.d = ScreenContentLambda(viewModel, title, channel, drawerState, onDismiss, onSelect, onAction, showBack, onClose, changed, defaults)
    }

    /** The destination's content beside the drawer: a bar of the [label], whose button opens and closes the drawer. */
    @JvmStatic
    fun AppHubContent(
        destination: Destination, channel: k4.j, isOpen: Boolean, onDismiss: Function0<*>, drawerState: r1_2, isLoading: Boolean,
        showBack: Boolean, onSelect: Function1<*, *>, onNavigate: Function1<*, *>, label: String, onClear: Function0<*>,
        composer: F0.n_2, changed: Int, defaults: Int,
    ) {
        val impl = (composer as F0.s_2).a0(1_390_221_744)
        // Only drawerState and label reach the bar; the destination, the flags and the callbacks
        // are held only by the OptionsComposable set below.
        runComposable(impl) { HubBar(drawerState, label) }
        impl.u()?.d = OptionsComposable(
            destination, channel, isOpen, onDismiss, drawerState, isLoading, showBack, onSelect, onNavigate, label, onClear, changed, defaults,
        )
    }

    @Composable
    private fun Container(
        viewModel: PushViewModel, title: String, channel: k4.j, drawerState: r1_2, onDismiss: Function0<*>, onSelect: Function1<*, *>,
        showBack: Boolean, onClose: Function0<*>,
    ) {
        // True while the add-server sheet shows; it is remembered without keys, so it survives a
        // rebuilt sheet content, and the sheet's dismissal sets it back to false.
        val addServer = remember { F0.h0_2(mutableStateOf(false)) }
        // The id of the server whose sheet shows, or null for none; the server sheet's dismissal
        // clears it.
        val serverSheet = remember { F0.h0_2(mutableStateOf<String?>(null)) }
        // Rebuilt only when the view model, nav controller or drawer state changes, which also
        // makes new copies of the four states created inline here; a new title alone keeps the
        // content built with the old one.
        val sheet = remember(viewModel, channel, drawerState) {
            ContentComposable(
                F0.o0_2(mutableIntStateOf(0)), viewModel, title, channel, drawerState, addServer, F0.h0_2(mutableStateOf(false)),
                serverSheet, F0.h0_2(mutableStateOf("")), F0.h0_2(mutableStateOf<Any?>(null)),
            )
        }
        DismissibleNavigationDrawer({ sheet.invoke(F0.s_2.wrap(currentComposer), 0) }, drawerState = drawerState) {
            // onSelect serves as both the selection and the navigation callback, the loading flag
            // is always false, and the open flag is read from the drawer state on each
            // recomposition.
            AppHubContent(
                viewModel.getDestination(), channel, drawerState.isOpen, onDismiss, drawerState, false, showBack, onSelect, onSelect, title,
                onClose, F0.s_2.wrap(currentComposer), 0, 0,
            )
        }
        serverSheet.value?.let { CommunityNavColors.ServerSheet(it, { serverSheet.value = null }) { viewModel.setDestination(OverviewDestination) } }
        if (addServer.value) {
            // A null result starts nothing; a server id runs ResolveChannelAction in the view
            // model's scope, so it keeps running after the sheet leaves the composition.
            CommunityNavColors.AddServerSheet({ addServer.value = false }) { server ->
                if (server != null) viewModel.viewModelScope.launch { ResolveChannelAction(viewModel, server, null)(this) }
            }
        }
        if (viewModel.pushPromptVisible.value) PushPrompt(viewModel)
        if (!viewModel.earlyAccessDismissed.value) {
            // Serves both a tap outside and OK: DialogDismissAction of kind 1 runs at once, then
            // the suspending DismissEarlyAccessAction runs in the view model's scope, which
            // leaving the screen does not cancel.
            val dismiss: () -> Unit = {
                DialogDismissAction(viewModel, 1).invoke()
                viewModel.viewModelScope.launch { DismissEarlyAccessAction(viewModel)() }
            }
            AlertDialog(dismiss, { TextButton(dismiss) { Text(stringResource(R.string.ok)) } },
                title = { Text(stringResource(R.string.early_access)) }, text = { Text(stringResource(R.string.early_access_text)) })
        }
        // The tip's sheet state is handed to ResetStateLambda, built and invoked inside the tip's
        // coroutine; the reply tip below does the same with ResetFlagLambda.
        if (viewModel.showSwipeTip.value) Tip(R.string.swipe_to_reply, R.string.swipe_to_reply_text) { ResetStateLambda(it, viewModel)() }
        if (viewModel.showReplyTip.value) Tip(R.string.replies, R.string.replies_text) { ResetFlagLambda(it, viewModel)() }
    }

    /** Asks for push notifications: Allow asks the system first where it must allow them (Android 13 on), Not now keeps the refusal. */
    @Composable
    private fun PushPrompt(viewModel: PushViewModel) {
        val scope = rememberCoroutineScope()
        // Only a grant registers for push; a refusal calls nothing.
        val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) viewModel.registerForPush() }
        // Kind 0 hides this prompt; a tap outside uses it, and Not now uses it after the refusal
        // is stored.
        val hide = DialogDismissAction(viewModel, 0)
        AlertDialog(
            { hide.invoke() },
            {
                TextButton({
                    // Below API level 33 notifications need no runtime permission, so the app
                    // registers at once; Allow itself does not call hide.
                    if (Build.VERSION.SDK_INT >= 33) request.launch(Manifest.permission.POST_NOTIFICATIONS) else viewModel.registerForPush()
                }) { Text(stringResource(R.string.allow)) }
            },
            dismissButton = {
                TextButton({ scope.launch { RejectPushNotificationsAction(viewModel)(); hide.invoke() } }) { Text(stringResource(R.string.not_now)) }
            },
            title = { Text(stringResource(R.string.notifications)) }, text = { Text(stringResource(R.string.notifications_text)) },
        )
    }

    /** A tip's sheet, which [dismiss] hides and stores as dismissed. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Tip(title: Int, text: Int, dismiss: suspend (ModalSheetState) -> Unit) {
        // Skipping the half-expanded state lets the sheet open straight to full height and hide in
        // one step.
        val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        // A swipe down, a tap outside and Got it all use this; dismiss suspends, so it runs in a
        // scope remembered here, which ends when the tip leaves the composition.
        val onDismiss: () -> Unit = { scope.launch { dismiss(state) } }
        ModalBottomSheet(onDismiss, sheetState = state) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(title))
                Text(stringResource(text))
                TextButton(onDismiss) { Text(stringResource(R.string.got_it)) }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun HubBar(drawerState: r1_2, label: String) {
        val scope = rememberCoroutineScope()
        Box(Modifier.fillMaxSize()) {
            // Each tap builds a DrawerOpenCoroutine from the drawer state and this remembered
            // scope; the menu icon has no content description.
            TopAppBar({ Text(label) }, navigationIcon = {
                IconButton({ DrawerOpenCoroutine(drawerState, scope) }) { Icon(Icons.Default.Menu, null) }
            })
        }
    }
}
