// Stands in for the Compose runtime's Composer.Empty, minified.
package F0

import androidx.compose.runtime.Composer

object m_2 {
    @JvmField
    val a: Any = Composer.Empty
}
