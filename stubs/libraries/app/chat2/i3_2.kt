// Stands in for activity-compose's rememberLauncherForActivityResult under an app name.
package app.chat2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable

object i3_2 {
    @Composable
    fun <I, O> a(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit) = rememberLauncherForActivityResult(contract, onResult)
}
