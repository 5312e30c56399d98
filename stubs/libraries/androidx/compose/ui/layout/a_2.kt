// Stands in for Compose UI's layout modifiers, minified: e is onSizeChanged, whose callback (the app's Function1) takes
// the IntSize.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

object a_2 {
    @JvmStatic
    fun e(modifier: Modifier, onSizeChanged: Function1<Any?, Any?>): Modifier = modifier.onSizeChanged { size: IntSize -> onSizeChanged(size) }
}
