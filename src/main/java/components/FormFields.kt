/*
 * Small form building blocks: a single-line outlined text field, a clickable link text that hands
 * its address to the system, and a titled column that stacks its parts in order.
 */
package components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/** A one-line text field with its label; a password's hidden. */
@Composable
fun LabeledTextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
) {
    // fillMaxWidth is chained after the caller's modifier, so the field fills whatever width that
    // modifier leaves. KeyboardType.Password both picks the keyboard and masks the text. Every
    // other type shows the text as typed.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
    )
}

/** A text that opens its address in the browser. */
@Composable
fun LinkText(text: String, url: String, modifier: Modifier = Modifier) {
    // The context is read during composition so that the click handler, which runs later, can
    // start the activity.
    val context = LocalContext.current
    Text(
        text = text,
        modifier = modifier.clickable { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
        color = MaterialTheme.colorScheme.primary,
        textDecoration = TextDecoration.Underline,
    )
}

/** A section with a title above its content and an optional line under the title. */
@Composable
fun TitledSection(title: @Composable () -> Unit, description: (@Composable () -> Unit)?, content: @Composable () -> Unit) {
    // Each section gets 10 dp above and below, which spaces out sections stacked in one column.
    Column(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        title()
        // With no description, the content sits directly under the title.
        description?.invoke()
        content()
    }
}
