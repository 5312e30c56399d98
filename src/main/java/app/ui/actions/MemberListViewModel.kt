package app.ui.actions

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import app.chat.MessageList

/**
 * Holds a Context on purpose. The lint warning is suppressed here.
 */
@SuppressLint("StaticFieldLeak")
class MemberListViewModel(val context: Context) : ViewModel() {
    /**
     * The loaders clear and refill this list on every run.
     */
    val sections = MessageList()

    /** The rows, as the list reads them. */
    val items: List<ListItem> get() = sections
}
