// Stands in for material3's buttons and divider under invented readable names; each hands the call on to A0.w5_2.
// Called as a function, the name is the app's labelled text field (components.LabeledTextField).
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

object ButtonSurface {
    /** The same name also stands for the app's labelled text field. */
    @Composable
    operator fun invoke(
        value: String,
        label: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        keyboardType: KeyboardType = KeyboardType.Text,
        imeAction: ImeAction = ImeAction.Default,
    ) = components.LabeledTextField(value, label, onValueChange, modifier, keyboardType, imeAction)

    @Composable
    fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
        A0.w5_2.b(onClick, modifier, content)

    /**
     * Takes no interaction source, unlike material3's Button, whose full form accepts one before
     * the content.
     */
    @JvmStatic
    fun Button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = A0.w5_2.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)

    /**
     * Takes no border, content padding or interaction source, unlike material3's TextButton, which
     * accepts all three.
     */
    @JvmStatic
    fun TextButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = A0.w5_2.s(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults)

    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        A0.w5_2.g(modifier, thickness, color, composer, changed, defaults)
}
