// Stands in for androidx.activity.compose's setContent under its minified name.
package d

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

object f_2 {
    fun a(activity: ComponentActivity, content: @Composable () -> Unit) = activity.setContent(content = content)
}
