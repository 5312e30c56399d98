package app.friends

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.profile.ProfileViewModel
import app.ratelimit.AppState
import app.ui.topBarInsets
import chat.stoat.R
import k4.j
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.SelectedItem

/**
 * The composables that the friends' parts name as members of MainScaffoldKt: the list's section headers, the friends
 * bar's buttons and menu item, and the bars of the other two scaffolds in MainScaffoldKt.kt, whose screens are not built.
 */
object MainScaffoldKt {
    // Each header counts its section, as the first commit's HeaderContentLambda kinds 1 to 5 do (countHeader).
    val incomingHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.incoming_requests, count("Incoming")) }
    val outgoingHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.outgoing_requests, count("Outgoing")) }
    val onlineHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.online_friends, count("Friend", true)) }
    val notOnlineHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.offline_friends, count("Friend", false)) }
    val blockedHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.blocked, count("Blocked")) }

    /** The navigation button of a bar, which opens the drawer. */
    val actionIcon: @Composable () -> Unit = { Icon(Icons.Default.Menu, stringResource(R.string.menu)) }
    val menuButtonIcon: @Composable () -> Unit = { Icon(Icons.Default.MoreVert, stringResource(R.string.more_options)) }
    val menuItemText: @Composable () -> Unit = { Text(stringResource(R.string.accept_all)) }

    val firstBarTitle: @Composable () -> Unit = {}
    val firstBarNavigationIcon = actionIcon
    val firstBarAnimatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {}
    val secondBarTitle: @Composable () -> Unit = {}
    val secondBarNavigationIcon = actionIcon
    val secondBarAnimatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {}
}

/** The users of a section of the friends' list: of the [relationship], and (of friends) [online] or not. */
private fun count(relationship: String, online: Boolean? = null) =
    AppState.friends.count { it.relationship == relationship && (online == null || it.online == online) }

@Composable
private fun SectionHeader(title: Int, count: Int) = Row(Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp)) {
    Text(stringResource(title), Modifier.weight(1f), MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
    Text(count.toString(), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
}

fun isScrolledPastTop(state: LazyListState) = state.firstVisibleItemIndex > 0

/** The friends' bar: the drawer's button (while [isOpen] asks for it) and the menu. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopNavBar(isOpen: Boolean, onDrawerClicked: () -> Unit, menuExpanded: MutableState<Boolean>, scope: CoroutineScope) {
    val menu = remember(menuExpanded, scope) { FriendMenuContent(menuExpanded, scope) }
    TopAppBar(
        title = { Text(stringResource(R.string.friends)) },
        navigationIcon = { FriendActionContent(isOpen, onDrawerClicked, 0) },
        actions = { with(menu) { TopBarContent() } },
        windowInsets = topBarInsets(),
    )
}

/**
 * The friends' list in its sections, and the button that adds a friend, which unfolds ([drawerExpanded]) into adding
 * one by name ([showSheet]) or by scanning their code ([launcher]); it folds to its icon once the list is scrolled.
 */
@Composable
fun TopNavContent(
    padding: PaddingValues, scope: CoroutineScope, drawerExpanded: MutableState<Boolean>, isScrolled: State<Boolean>, topNav: j,
    launcher: ActivityResultLauncher<Any?>, showSheet: MutableState<Boolean>,
) {
    val builder = remember(scope) { FriendListBuilder(scope) }
    Box(Modifier.fillMaxSize().padding(padding)) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 88.dp)) { builder.build(this) }
        Column(Modifier.align(Alignment.BottomEnd).padding(16.dp), Arrangement.spacedBy(12.dp), Alignment.End) {
            if (drawerExpanded.value) {
                ExtendedFloatingActionButton({
                    drawerExpanded.value = false
                    launcher.launch(null)
                }) { Text(stringResource(R.string.scan_code)) }
                ExtendedFloatingActionButton({
                    drawerExpanded.value = false
                    showSheet.value = true
                }) { Text(stringResource(R.string.add_by_name)) }
            }
            ExtendedFloatingActionButton(
                { Text(stringResource(R.string.add_friend)) }, { Icon(Icons.Default.Add, null) },
                { drawerExpanded.value = !drawerExpanded.value }, expanded = !isScrolled.value,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetHandle() = BottomSheetDefaults.DragHandle()

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItemSheetHandle() = BottomSheetDefaults.DragHandle()

/**
 * A request by name: the name and discriminator ([firstField], [secondField]; pasted as "name#1234" too), and the
 * server's refusal ([thirdField]). The sheet closes once the request is sent.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SheetForm(
    firstField: MutableState<String>, secondField: MutableState<String>, thirdField: MutableState<String>, scope: CoroutineScope,
    clipboard: Clipboard, context: Context, showSheet: MutableState<Boolean>,
) {
    val error = thirdField as MutableState<String?>
    Column(Modifier.fillMaxWidth().padding(16.dp), Arrangement.spacedBy(8.dp)) {
        TextField(firstField.value, { firstField.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.username)) })
        TextField(secondField.value, { secondField.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.discriminator)) })
        error.value?.takeIf { it.isNotEmpty() }?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Row(Modifier.fillMaxWidth(), Arrangement.End) {
            TextButton({
                scope.launch { ClipboardImportAction(clipboard, context, firstField as MutableState<String?>, secondField as MutableState<String?>) }
            }) { Text(stringResource(R.string.paste)) }
            Button({ scope.launch { CredentialValidator(firstField, secondField, error, showSheet) } }) { Text(stringResource(R.string.send_request)) }
        }
    }
}

/** A scanned code ([pending]): the friend that it names, to whom a request goes, or that it names none. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SelectedItemSheet(pending: MutableState<SelectedItem?>, processing: MutableState<Boolean>, scope: CoroutineScope, context: Context) {
    val profile = remember { mutableStateOf<ProfileViewModel?>(null) }
    LaunchedEffect(pending.value) { QrResultDecoder(pending, profile) }
    Column(Modifier.fillMaxWidth().padding(16.dp), Arrangement.spacedBy(8.dp)) {
        val found = profile.value
        if (found == null) {
            Text(stringResource(R.string.not_a_friend_code))
        } else {
            Text("${found.username}#${found.tag}", style = MaterialTheme.typography.titleMedium)
            Button({
                processing.value = true
                scope.launch {
                    CredentialReset(profile, context, pending as MutableState<Any?>)
                    processing.value = false
                }
            }, enabled = !processing.value) { Text(stringResource(R.string.send_request)) }
        }
    }
}

/** The bar of the scaffold that showDrawerButton lays out; its screen is not built. */
@Composable
fun DrawerTopBar(isOpen: Boolean, onDrawerClicked: () -> Unit) = FriendActionContent(isOpen, onDrawerClicked, 3)

/** The content of the scaffold that showDrawerButton lays out; its part is not built. */
@Composable
fun DrawerContent(padding: PaddingValues) {
}

/** The bar of the scaffold that showNavigationHost lays out; its screen is not built. */
@Composable
fun NavigationTopBar(isOpen: Boolean, onDrawerClicked: () -> Unit) = FriendActionContent(isOpen, onDrawerClicked, 1)

/** The notice of showNavigationHost's first start; its part is not built. */
@Composable
fun NoticeSheet(noticeState: MutableState<Boolean>) {
}

/** The content of the scaffold that showNavigationHost lays out; its part is not built. */
@Composable
fun NavigationContent(
    padding: PaddingValues, noticeState: MutableState<Boolean>, startupDone: MutableState<Boolean>, scrollState: ScrollState,
    isReady: MutableState<Boolean>, navController: j, readyHandled: MutableState<Boolean>, showSheet: MutableState<Boolean>,
    context: Context, indicatorAlpha: State<Float>,
) {
}
