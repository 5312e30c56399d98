/*
 * Gives a list a heading that spans its width, with its content shown in the theme's large title
 * style.
 */
package app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A list's heading: [content] in the title style. */
@Composable
fun ListHeader(content: @Composable () -> Unit) {
    // The padding is 16 dp at the sides and 8 dp above and below; a Text in content that is given
    // its own style ignores titleLarge.
    Box(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) { ProvideTextStyle(MaterialTheme.typography.titleLarge, content) }
}
