/*
 * Acts as one function object whose behaviour is chosen by kind: given a LazyListScope it lays out
 * the selected session, a logout-others button and a row for each entry in the view model's
 * events. Each row gets a fresh kind-0 instance that launches revoke for a DeviceSession's id. An
 * argument that does not match the kind's cast throws ClassCastException.
 */
package app.settings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.data.DeviceSession
import kotlinx.coroutines.launch

/**
 * Lambda group for the sessions screen: kind 0 revokes the given session,
 * any other kind fills the sessions list.
 */
class SessionListContent(
  val viewModel: DialogViewModel,
  val kind: Int,
) : (Any?) -> Unit {
  @OptIn(ExperimentalFoundationApi::class)
  override fun invoke(arg: Any?) {
    when (kind) {
      0 -> {
        val session = arg as DeviceSession
        val id = session.id
        // The revoke runs in viewModelScope, so it is tied to the view model's lifetime and not to
        // the caller's.
        viewModel.viewModelScope.launch { viewModel.revoke(id) }
      }
      else -> {
        val scope = arg as LazyListScope
        scope.stickyHeader(key = "thisDevice", content = IconSet.thisDeviceContent)
        val value = viewModel.selected.value
        // With nothing selected, a placeholder keyed noCurrentSession is shown under the header
        // instead.
        if (value != null) {
          scope.item(key = value.id) {
            SessionDetailView(value, modifier = Modifier.padding(bottom = 20.dp))
          }
        } else {
          scope.item(key = "noCurrentSession", content = IconSet.noCurrentSessionContent)
        }
        scope.stickyHeader(key = "otherSessions", content = IconSet.otherSessionsContent)
        scope.item(key = "logoutOtherSessions") {
          LogoutOtherSessionsButton(viewModel, modifier = Modifier.padding(top = 12.dp))
        }
        // With key null, rows are keyed by position; each row reads events at its index and hides
        // revoke for the current session.
        scope.items(count = viewModel.events.size, key = null) { index ->
          val session = viewModel.events[index]
          SessionListItem(
            session = session,
            revoke = SessionListContent(viewModel, 0),
            showRevoke = !session.current,
            modifier = Modifier.padding(vertical = 20.dp),
          )
        }
      }
    }
  }
}
