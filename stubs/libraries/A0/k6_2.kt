// Stands in for material3's SheetState under its minified name, holding the real one: c() hides the sheet.
package A0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class k6_2(val state: SheetState) {
    suspend fun c() = state.hide()
}
