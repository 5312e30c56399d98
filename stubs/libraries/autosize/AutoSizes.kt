// Stands in for foundation's TextAutoSize under an invented name: stepBased(min, max, defaults) is
// TextAutoSize.StepBased, its sizes packed as compiled code passes a TextUnit (bit 0 of defaults leaves out the
// smallest size, bit 1 the largest; the step always keeps the library's default).
package autosize

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.text.TextAutoSizeDefaults
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object AutoSizes {
    @JvmStatic
    fun stepBased(min: Long, max: Long, defaults: Int): TextAutoSize = TextAutoSize.StepBased(
        if (defaults and 1 == 0) Float.fromBits(min.toInt()).sp else TextAutoSizeDefaults.MinFontSize,
        if (defaults and 2 == 0) Float.fromBits(max.toInt()).sp else TextAutoSizeDefaults.MaxFontSize,
    )
}
