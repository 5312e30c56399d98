// Stands in for material3's outlined secure text field, minified: a field on a TextFieldState whose text is
// hidden while the obfuscation mode is 1.
package A0

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

object K5_2 {
    @Composable
    fun a(
        state: TextFieldState,
        modifier: Modifier,
        isError: Boolean,
        textStyle: TextStyle,
        placeholder: (@Composable () -> Unit)?,
        label: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        obfuscationMode: Int,
        obfuscationCharacter: Char,
        leadingIcon: (@Composable () -> Unit)?,
        prefix: (@Composable () -> Unit)?,
        suffix: (@Composable () -> Unit)?,
        supportingText: (@Composable () -> Unit)?,
    ) = OutlinedTextField(
        value = state.text.toString(),
        onValueChange = { state.setTextAndPlaceCursorAtEnd(it) },
        modifier = modifier,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = prefix,
        suffix = suffix,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = if (obfuscationMode == 1) PasswordVisualTransformation() else VisualTransformation.None,
        singleLine = true,
    )
}
