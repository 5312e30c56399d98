package app.brand

import android.view.Window
import androidx.core.view.WindowCompat

object SystemBarsHelper {
    /** Whether the system bars draw dark icons, for light content behind them. */
    fun setAppearance(window: Window, light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).run {
            isAppearanceLightStatusBars = light
            isAppearanceLightNavigationBars = light
        }
    }
}
