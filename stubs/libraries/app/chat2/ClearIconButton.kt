// Stands in for activity-compose's BackHandler under an app name: while enabled, a back press runs the action (also
// with compiled code's composer).
package app.chat2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import app.state.runComposable

@Composable
fun ClearIconButton(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)

fun ClearIconButton(enabled: Boolean, onBack: () -> Unit, composer: app.state.Composer, changed: Int) =
    runComposable(composer) { BackHandler(enabled, onBack) }
