// Stands in for material3's TopAppBarDefaults under its minified name: a() is the pinned scroll behaviour.
package A0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
object y8_2 {
    @Composable
    fun a(): TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
}
