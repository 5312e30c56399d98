// Stands in for Compose's ContentScale companion, minified: v Crop, w Fit.
package o1

import androidx.compose.ui.layout.ContentScale

object l_2 {
    @JvmField val v = ContentScale.Crop
    @JvmField val w = ContentScale.Fit
}
