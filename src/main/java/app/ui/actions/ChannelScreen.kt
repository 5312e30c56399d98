/*
 * Shows the view model's items under a header, with two modal bottom sheets above them. Each sheet
 * has a shown flag and a text state. These same state objects go to the sheet contents and to
 * FriendsListLambda, so the list and the sheets read and write shared values. An effect runs
 * UpdateServerSetting whenever AppState.state changes.
 */
package app.ui.actions

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat2.ChannelList
import app.common.ListHeader
import app.ratelimit.AppState

val ChannelIds: List<String> = listOf(
    "01F7ZSBSFHQ8TA81725KQCSDDP",
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelScreen(
    channelId: String,
    serverId: String?,
    viewModel: MemberListViewModel = hiltViewModel(),
) {
    // Each flag decides whether its sheet is in the composition at all. remember keeps these
    // values across recompositions only, so they reset when ChannelScreen leaves the composition.
    val showFirstSheet = remember { mutableStateOf(value = false) }
    val firstSheetText = remember { mutableStateOf(value = "") }
    val showSecondSheet = remember { mutableStateOf(value = false) }
    val secondSheetText = remember { mutableStateOf(value = "") }


    // When AppState.state changes, the effect cancels its previous run and starts again. Its own
    // coroutine scope is passed to UpdateServerSetting.
    LaunchedEffect(AppState.state) { UpdateServerSetting(viewModel, serverId, channelId).invoke(this) }
    if (showFirstSheet.value) {
        // Created inside the if, so each opening of the sheet starts from a fresh sheet state.
        val state = rememberModalBottomSheetState()
        // Remembered so one dismiss lambda is reused across recompositions; clearing the flag
        // removes the sheet from the composition.
        val onDismissRequest = remember { { showFirstSheet.value = false } }
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = state,
        ) {
            FirstSheetContent(serverId, state, firstSheetText, showFirstSheet)
        }
    }
    if (showSecondSheet.value) {
        val state = rememberModalBottomSheetState()
        val onDismissRequest = remember { { showSecondSheet.value = false } }
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = state,
        ) {
            SecondSheetContent(serverId, channelId, state, viewModel, secondSheetText, showSecondSheet)
        }
    }
    Column(
        modifier = Modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list shows a spinner centred in a 200 dp box instead of the header and list.
        if (viewModel.items.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        } else {
            ListHeader(ChannelScreenContent.header)
            // Rebuilt only when viewModel or serverId changes. The MutableState objects stay the
            // same instances, so they need not be keys.
            val listContent = remember(viewModel, serverId) { FriendsListLambda(viewModel, serverId, secondSheetText, showSecondSheet, firstSheetText, showFirstSheet) }
            ChannelList(messages = listContent)
        }
    }
}
