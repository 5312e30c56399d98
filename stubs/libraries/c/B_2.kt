// Stands in for androidx.activity.SystemBarStyle (as SystemBarStyle.auto makes it) under its minified name.
package c

import android.content.res.Resources

class B_2(val lightScrim: Int, val darkScrim: Int, detectDarkMode: (Resources) -> Boolean) {
    fun scrim(isDark: Boolean) = if (isDark) darkScrim else lightScrim
}
