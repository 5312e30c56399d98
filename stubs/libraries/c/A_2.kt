// Stands in for androidx.activity's default dark-mode detector of SystemBarStyle.auto under its minified name.
package c

import android.content.res.Configuration
import android.content.res.Resources

object A_2 {
    val c: (Resources) -> Boolean = { (it.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES }
}
