package app.attachments

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

// The parts that SessionContent and SessionListDialog name, whose own parts are not in the fragment: nothing opens
// either yet.

/** SessionContent's state: what loading its text gave (with its data), whether it was submitted, and the response. */
class SessionContentViewModel : ViewModel() {
    class Result(val data: Any?)

    val result = mutableStateOf<Result?>(null)
    val isSubmitted = mutableStateOf(false)
    val response = mutableStateOf<Any?>(null)

    suspend fun load(text: String) {}
}

@Composable
fun SessionForm(text: String, onClick: () -> Unit, isValid: Boolean?, viewModel: SessionContentViewModel, data: Any?) {}

@Composable
fun SessionListContent(
    viewModel: SessionViewModel,
    query: MutableState<String>,
    expanded: MutableState<Boolean>,
    context: Context,
    onConfirm: () -> Unit,
) {}
