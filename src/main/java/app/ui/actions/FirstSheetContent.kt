/*
 * Shows the profile sheet of the member whose id userId holds, handing each route, wrapped in a
 * NavigationRequest, to ChannelRepositories.events.
 */
package app.ui.actions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.friends.UserSheetContent
import app.repository.ChannelRepositories
import app.search.api.NavigationRequest

/** The member list's tapped member ([userId]): their profile sheet, which [shown] closes. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FirstSheetContent(serverId: String?, state: SheetState, userId: MutableState<String>, shown: MutableState<Boolean>) {
    // Reading userId.value here means a new member id recomposes the sheet; closing it sets shown
    // to false.
    UserSheetContent(userId.value, { route -> ChannelRepositories.events.k(NavigationRequest(route)) }) { shown.value = false }
}
