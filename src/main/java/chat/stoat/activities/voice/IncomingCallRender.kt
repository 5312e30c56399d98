/*
 * Draws the incoming-call screen inside its hosting activity, which it takes from the
 * composition's context. Each button launches a coroutine that reports the outcome to the call
 * loggers and then finishes that activity. Answer reports in two steps, answered then active.
 * Decline reports an ended call with a rejection cause.
 */
package chat.stoat.activities.voice

import android.app.Activity
import android.telecom.DisconnectCause
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.call.CallActiveLogger
import app.call.CallAnsweredLogger
import app.call.CallEndedLogger
import app.data.FontSelector
import app.ui.theme.AppTheme
import kotlinx.coroutines.launch

/**
 * An incoming call: who calls (the intent's "caller", as the system that rings names them), and Answer and Decline,
 * each of which tells the call's callbacks (the loggers) and closes the screen, back to where the user was; in the
 * program's theme.
 */
@Composable
fun IncomingCallRender() {
    // The context must be an Activity; any other context throws ClassCastException here.
    val activity = LocalContext.current as Activity
    val scope = rememberCoroutineScope()
    AppTheme(FontSelector.quotePlacement(), FontSelector.systemUiLevel(), FontSelector.savedSkin) {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
                // A missing "caller" extra shows an empty name and does not fail.
                Text(activity.intent.getStringExtra("caller").orEmpty(), style = MaterialTheme.typography.headlineMedium)
                Row(Modifier.padding(top = 24.dp), Arrangement.spacedBy(16.dp)) {
                    Button({
                        scope.launch {
                            // Answered is logged before active, and finish comes last, so both
                            // reports run before the screen closes.
                            CallAnsweredLogger(this)(1)
                            CallActiveLogger(this)()
                            activity.finish()
                        }
                    }) { Text("Answer") }
                    OutlinedButton({
                        scope.launch {
                            // The REJECTED cause marks the call as declined by the user in the
                            // telecom framework's terms.
                            CallEndedLogger(this)(DisconnectCause(DisconnectCause.REJECTED))
                            activity.finish()
                        }
                    }) { Text("Decline") }
                }
            }
        }
    }
}
