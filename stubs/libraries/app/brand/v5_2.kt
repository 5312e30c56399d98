// Stands in for core-telecom's platform checks under an app name: b whether the platform's call API (Android 14) is
// there, a whether the platform's telecom extension level reaches (major, minor); this platform reports none.
package app.brand

import android.os.Build

object v5_2 {
    @JvmStatic fun b(): Boolean = Build.VERSION.SDK_INT >= 34

    @JvmStatic fun a(major: Int, minor: Int): Boolean = false
}
