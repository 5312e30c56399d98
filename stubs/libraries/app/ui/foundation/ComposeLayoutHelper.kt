// Stands in for setting a layout node's composite key hash under an invented readable name (as V.G_2.q).
package app.ui.foundation

import androidx.compose.runtime.Composer

object ComposeLayoutHelper {
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = V.G_2.q(hash, composer, value, setter)
}
