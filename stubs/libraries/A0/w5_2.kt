// Stands in for material3's buttons under their minified names: b Button, d OutlinedButton, s TextButton,
// h IconButton, g HorizontalDivider. The compiled-form overloads take the composer and the defaults mask (bit i set:
// the library's i-th parameter left out); their content is the app's compiled lambda, called with the composer wrapped.
package A0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Forwards the app's minified button and divider calls to material3's own composables, putting the
 * library's default in place of each null argument or set defaults-mask bit, and runs them on the
 * caller's composer.
 */
object w5_2 {
    @Composable
    fun b(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
        Button(onClick, modifier, content = content)

    @Composable
    fun d(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
        OutlinedButton(onClick, modifier, content = content)

    @Composable
    fun s(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
        TextButton(onClick, modifier, content = content)

    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = run(composer) {
        Button(
            onClick = { onClick() }, modifier = modifier ?: Modifier, enabled = defaults and 4 != 0 || enabled,
            shape = shape ?: ButtonDefaults.shape, colors = colors ?: ButtonDefaults.buttonColors(),
            elevation = elevation ?: ButtonDefaults.buttonElevation(), border = border,
            contentPadding = contentPadding ?: ButtonDefaults.ContentPadding, content = rowContent(content),
        )
    }

    @JvmStatic
    fun d(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = run(composer) {
        OutlinedButton(
            onClick = { onClick() }, modifier = modifier ?: Modifier, enabled = defaults and 4 != 0 || enabled,
            shape = shape ?: ButtonDefaults.outlinedShape, colors = colors ?: ButtonDefaults.outlinedButtonColors(),
            elevation = elevation, border = border ?: ButtonDefaults.outlinedButtonBorder(defaults and 4 != 0 || enabled),
            content = rowContent(content),
        )
    }

    @JvmStatic
    fun s(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = run(composer) {
        TextButton(
            onClick = { onClick() }, modifier = modifier ?: Modifier, enabled = defaults and 4 != 0 || enabled,
            shape = shape ?: ButtonDefaults.textShape, colors = colors ?: ButtonDefaults.textButtonColors(),
            elevation = elevation, content = rowContent(content),
        )
    }

    /**
     * The interactionSource argument is ignored, so the button keeps its own, unlike material3's
     * IconButton, which uses the one given.
     */
    @JvmStatic
    fun h(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = run(composer) {
        IconButton(
            onClick = { onClick() }, modifier = modifier ?: Modifier, enabled = defaults and 4 != 0 || enabled,
            colors = colors ?: IconButtonDefaults.iconButtonColors(),
        ) {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Any?, Any?, Any?>).invoke(F0.s_2.wrap(currentComposer), 0)
        }
    }

    @JvmStatic
    fun g(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) = run(composer) {
        HorizontalDivider(
            modifier = modifier ?: Modifier,
            thickness = if (defaults and 2 != 0) DividerDefaults.Thickness else thickness.dp,
            color = if (defaults and 4 != 0) DividerDefaults.color else Color(color.toULong()),
        )
    }

    private fun run(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    private fun rowContent(content: Any): @Composable RowScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, F0.s_2.wrap(currentComposer), 0)
    }
}
