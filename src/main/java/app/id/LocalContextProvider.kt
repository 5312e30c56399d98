package app.id

import A0.r1_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DismissibleNavigationDrawer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.community.CommunityNavColors
import app.state.runComposable
import kotlinx.coroutines.launch

/**
 * The home's screen, whose file the fragment lacks (a skeleton): the drawer (ContentComposable: its sheet, whose content
 * is the channel drawer) beside the destination's content (AppHubContent), and the sheets that the drawer opens. Each
 * ends its restart group with the first commit's lambda that runs it again (ScreenContentLambda, OptionsComposable).
 */
object LocalContextProvider {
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
        val addServer = remember { F0.h0_2(mutableStateOf(false)) }
        val serverSheet = remember { F0.h0_2(mutableStateOf<String?>(null)) }
        val sheet = remember(viewModel, channel, drawerState) {
            ContentComposable(
                F0.o0_2(mutableIntStateOf(0)), viewModel, title, channel, drawerState, addServer, F0.h0_2(mutableStateOf(false)),
                serverSheet, F0.h0_2(mutableStateOf("")), F0.h0_2(mutableStateOf<Any?>(null)),
            )
        }
        DismissibleNavigationDrawer({ sheet.invoke(F0.s_2.wrap(currentComposer), 0) }, drawerState = drawerState) {
            AppHubContent(
                viewModel.getDestination(), channel, drawerState.isOpen, onDismiss, drawerState, false, showBack, onSelect, onSelect, title,
                onClose, F0.s_2.wrap(currentComposer), 0, 0,
            )
        }
        serverSheet.value?.let { CommunityNavColors.ServerSheet(it, { serverSheet.value = null }) { viewModel.setDestination(OverviewDestination) } }
        if (addServer.value) {
            CommunityNavColors.AddServerSheet({ addServer.value = false }) { server ->
                if (server != null) viewModel.viewModelScope.launch { ResolveChannelAction(viewModel, server, null)(this) }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun HubBar(drawerState: r1_2, label: String) {
        val scope = rememberCoroutineScope()
        Box(Modifier.fillMaxSize()) {
            TopAppBar({ Text(label) }, navigationIcon = {
                IconButton({ DrawerOpenCoroutine(drawerState, scope) }) { Icon(Icons.Default.Menu, null) }
            })
        }
    }
}
