// Stands in for activity-compose's BackHandler under an app name: while enabled, a back press runs the action.
package app.chat2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

object l3_2 {
    @Composable
    fun a(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)
}
