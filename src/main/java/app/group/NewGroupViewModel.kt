package app.group

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** A new group being made (its screen is not in the fragment): the users added to it, and why it could not be made. */
class NewGroupViewModel : ViewModel() {
    val members = mutableStateListOf<String>()
    val error = mutableStateOf<String?>(null)
}
