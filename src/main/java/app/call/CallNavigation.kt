/*
 * Composable screen entry points, each wrapping its content in ScreenScaffold with the
 * NavController and a fixed second argument. Each screen keeps its own state in remember, so the
 * state lasts across recompositions, and hands it down as current values plus setter lambdas.
 */
package app.call

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.audio.AudioRouteController
import app.navigation.ScreenScaffold
import app.ratelimit.AppState
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * The submit lambda copies text into rendered; because the LaunchedEffect is keyed on rendered,
 * only a changed value restarts MarkdownProcessor, which reads the same state object.
 */
@Composable fun showNotesScreen(navController: NavController)    { var text by remember { mutableStateOf("") };  val renderedState = remember { mutableStateOf<String?>(null) }; var rendered by renderedState; LaunchedEffect(rendered, remember { MarkdownProcessor(renderedState) }); ScreenScaffold(navController, notesPanel)   { NotesPaneContent({ text }, { text = it }, rendered) { rendered = text } } }
/**
 * The pulse state object itself is passed, starting at 10, so CallPaneContent can both read and
 * write it.
 */
@Composable fun showIncomingCallScreen(navController: NavController) { val pulse = remember { mutableIntStateOf(10) }; ScreenScaffold(navController, speakerToggle) { CallPaneContent(pulse) } }

@Composable
fun showCallOptionsScreen(navController: NavController) {
    var query    by remember { mutableStateOf("") }
    var category by remember { mutableStateOf<String?>(null) }
    var hideNsfw by remember { mutableStateOf(false) }

    ScreenScaffold(navController, recordButton) {
        CombinedMediaQuery(query, category, hideNsfw,
            { query = it }, { category = it }, { hideNsfw = it })
    }
}

@Composable
fun showContactScreen(navController: NavController) {
    // Without remember keys, AppState.selectedUserId is read only on first composition; dialValue
    // falls back to an empty string while contactUid may stay null.
    var dialValue   by remember { mutableStateOf(AppState.selectedUserId ?: "") }
    var contactUid  by remember { mutableStateOf(AppState.selectedUserId) }
    // Looked up again only when contactUid changes; null while no user is selected or the map holds none for it.
    val user  = remember(contactUid) { contactUid?.let { AppState.users[it] } }
    val ctx   = LocalContext.current
    // Computed once and formatted as a medium date in the default locale, so it does not change if
    // the day rolls over while the screen stays composed.
    val today = remember { DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(Date()) }

    ScreenScaffold(navController, contactDateLabel) {
        RuntimeMode(ctx, dialValue, { dialValue = it }, contactUid, { contactUid = it }, today, user)
    }
}

@Composable fun showCallFooter(navController: NavController) { ScreenScaffold(navController, noticeBar) { callFooter() } }

@Composable
fun showAudioRouteScreen(navController: NavController) {
    val ctx     = LocalContext.current
    val manager = remember { AudioRouteController(ctx) }
    var open    by remember { mutableStateOf(false) }
    var selected by remember { mutableStateOf<Any?>(null) }
    // This scope is cancelled when the screen leaves composition, along with any work launched in
    // it.
    val scope   = rememberCoroutineScope()

    ScreenScaffold(navController, audioRouteRow) { CallRouteButtonContent(manager, scope, ctx, open, selected, { open = it }, { selected = it }) }
}
