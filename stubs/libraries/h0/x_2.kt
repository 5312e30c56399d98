// Stands in for Compose foundation's ColumnScopeInstance, minified: a.a is its weight modifier.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h0

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

object x_2 {
    @JvmField val a = Scope

    object Scope {
        fun a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.then(LayoutWeightElement(weight, fill))
    }
}
