// Stands in for androidx.activity's edge-to-edge implementation (enableEdgeToEdge's) under its minified name;
// o_2, p_2 and q_2 are the variants for Android 9, 10 and 11 on.
package c

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

open class n_2 {
    /** Lays the window out behind the system bars, with the bars' scrims and icons for light or dark content. */
    fun b(statusBarStyle: B_2, navigationBarStyle: B_2, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        WindowInsetsControllerCompat(window, view).run {
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }

    /** Lets the window reach into the display's cutout, where the system has one. */
    open fun a(window: Window) {}
}
