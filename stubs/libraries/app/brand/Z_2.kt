// Stands in for foundation's scroll state under an app name: b is rememberScrollState().
package app.brand

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable

object Z_2 {
    @Composable
    fun b() = rememberScrollState()
}
