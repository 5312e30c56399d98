// Stands in for androidx.activity's edge-to-edge implementation for Android 9 under its minified name.
package c

import android.view.Window
import android.view.WindowManager

open class o_2 : n_2() {
    override fun a(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
