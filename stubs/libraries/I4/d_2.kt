// Stands in for androidx.window's window metrics calculator, minified: c its log tag, a the bounds of an activity's
// window as the library computes them.
package I4

import android.app.Activity
import android.graphics.Rect
import androidx.window.layout.WindowMetricsCalculator

object d_2 {
    @JvmField val c = "WindowMetricsCalculatorCompat"

    @JvmStatic
    fun a(activity: Activity): Rect = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds
}
