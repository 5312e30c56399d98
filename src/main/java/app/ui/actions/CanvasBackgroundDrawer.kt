/*
 * Draws into a DrawScope in one of two ways chosen by kind, then always calls
 * ColorPicker.drawSelector with the low surface-container color and the layout style. Both
 * branches build a two-entry list from numbers read out of the Triple held by sizeState. They pass
 * it, with a float taken from the upper 32 bits of the scope's e() result, to the same draw call.
 * kind 0 reads only the Triple's first component, while any other kind also reads its second. The
 * method reads sizeState on every call.
 */
package app.ui.actions

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.LayoutState

class CanvasBackgroundDrawer(
    private val colorScheme: ColorScheme,
    private val style: LayoutState,
    private val sizeState: State<Any?>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // Throws ClassCastException unless the argument is a DrawScope; sizeState.value must
        // likewise be a Triple whose components used below are Numbers.
        val drawScope = it as DrawScope
        if (kind == 0) {
            // The two entries both use the first component and differ only in the second argument
            // (0f then 1f); the later Long packs 999f's raw bits into both its high and low
            // halves.
            DrawScope.l0(
                drawScope,
                G9.a_2.u(
                    listOf(
                        Y0.v_2(I9.b_2.v(((sizeState.value as Triple<*, *, *>).first as Number).toFloat(), 0.0f, 1.0f, 24)),
                        Y0.v_2(I9.b_2.v(((sizeState.value as Triple<*, *, *>).first as Number).toFloat(), 1.0f, 1.0f, 24))
                    ),
                    Float.fromBits((drawScope.e() shr 32).toInt())
                ),
                0L,
                0L,
                (999.0f.toRawBits().toLong() shl 32) or (999.0f.toRawBits().toLong() and 0xffffffffL),
                null,
                246
            )
            ColorPicker.drawSelector(
                drawScope,
                colorScheme.surfaceContainerLow,
                style
            )
        } else {
            // Both entries pass the first and second components and differ only in the third
            // argument (0f then 1f).
            DrawScope.l0(
                drawScope,
                G9.a_2.u(
                    listOf(
                        Y0.v_2(I9.b_2.v(((sizeState.value as Triple<*, *, *>).first as Number).toFloat(), ((sizeState.value as Triple<*, *, *>).second as Number).toFloat(), 0.0f, 24)),
                        Y0.v_2(I9.b_2.v(((sizeState.value as Triple<*, *, *>).first as Number).toFloat(), ((sizeState.value as Triple<*, *, *>).second as Number).toFloat(), 1.0f, 24))
                    ),
                    Float.fromBits((drawScope.e() shr 32).toInt())
                ),
                0L,
                0L,
                (999.0f.toRawBits().toLong() shl 32) or (999.0f.toRawBits().toLong() and 0xffffffffL),
                null,
                246
            )
            ColorPicker.drawSelector(
                drawScope,
                colorScheme.surfaceContainerLow,
                style
            )
        }
        // Returns Unit on both branches, so callers get no result from the function type's Any?.
        return Unit
    }
}
