/*
 * Shows the GIF picker's single-line search field. Every edit stores the new text in query and
 * then calls searchGifs with the shared job, result, items and stage states, so a search starts on
 * each keystroke. The keyboard's search key passes the current query on to onSearchAction.
 */
package app.sybeza

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.brand.searchGifs
import chat.stoat.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The GIF picker's search field: each change searches anew (see searchGifs); the keyboard's search key hands the query on. */
@Composable
internal fun SearchBarContent(
    onSearchAction: ((Any) -> Unit)?,
    scope: CoroutineScope,
    query: MutableState<String>,
    searchJob: MutableState<Job?>,
    resultState: MutableState<String?>,
    itemsState: MutableState<List<Any>>,
    stage: MutableState<Boolean>
) {
    // query is written before searchGifs runs, so the field shows the new text at once; with a
    // null onSearchAction the search key does nothing.
    TextField(
        value = query.value,
        onValueChange = { text ->
            query.value = text
            searchGifs(scope, searchJob, resultState, itemsState, stage, text)
        },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(R.string.search_gifs)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearchAction?.invoke(query.value) }),
    )
}
