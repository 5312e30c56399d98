// Stands in for androidx.activity's edge-to-edge implementation for Android 11 on under its minified name.
package c

import android.view.Window
import android.view.WindowManager

class q_2 : p_2() {
    override fun a(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
