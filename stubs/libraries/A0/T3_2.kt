// Stands in for ModalBottomSheet's anchors (material3, private), minified: Hidden at the full height,
// PartiallyExpanded at half of it when the sheet is taller than that and may stop there, Expanded where the whole
// sheet shows.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package A0

import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.IntSize

class T3_2(private val fullHeight: Int, private val sheetSize: IntSize, private val sheetState: k6_2) : (B0.N_2) -> Unit {
    override fun invoke(anchors: B0.N_2) {
        val height = fullHeight.toFloat()
        anchors.a[SheetValue.Hidden] = height
        if (sheetSize.height > height / 2 && !sheetState.state.skipPartiallyExpanded) {
            anchors.a[SheetValue.PartiallyExpanded] = height / 2
        }
        if (sheetSize.height != 0) anchors.a[SheetValue.Expanded] = maxOf(0f, height - sheetSize.height)
    }
}
