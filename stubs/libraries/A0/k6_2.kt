// Stands in for material3's SheetState under its minified name, holding the real one: c() hides the sheet; d is its
// anchored-drag state, whose h follows the sheet's current value.
package A0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.derivedStateOf

@OptIn(ExperimentalMaterial3Api::class)
class k6_2(val state: SheetState) {
    val d = B0.x_2(derivedStateOf { state.currentValue })

    suspend fun c() = state.hide()
}
