// Stands in for material3's TextField under its minified name, as the compiled-form code calls it: the value, its
// change, the modifier, whether it is read-only, and the label (a compiled-form slot), run with that code's composer.
package A0

import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object h5_2 {
    @JvmStatic
    fun a(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, readOnly: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, isError: Boolean,
        maxLines: Int, minLines: Int, keyboardOptions: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val field: @Composable () -> Unit = {
            TextField(value, onValueChange, modifier ?: Modifier, readOnly = readOnly, label = label?.let {
                { @Suppress("UNCHECKED_CAST") (it as Function2<Any?, Any?, Any?>).invoke(F0.s_2.wrap(currentComposer), 0) }
            })
        }
        @Suppress("UNCHECKED_CAST")
        (field as (Composer, Int) -> Unit)(composer, 0)
    }
}
