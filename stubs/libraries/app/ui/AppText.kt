// Stands in for material3's Text under an app name.
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun AppText(text: String, modifier: Modifier = Modifier, style: TextStyle) = Text(text, modifier, style = style)
