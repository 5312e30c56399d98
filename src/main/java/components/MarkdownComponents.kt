package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import chat.stoat.ndk.AstNode

/** A block's inline content (text, strong, emphasis, code, breaks) as one text in the current style. */
@Composable
fun TextNode(node: AstNode, modifier: Modifier = Modifier) {
    Text(buildAnnotatedString { appendInlines(node.getChildren().orEmpty()) }, modifier)
}

private fun AnnotatedString.Builder.appendInlines(nodes: List<AstNode>) {
    nodes.forEach { node ->
        when (node.getStringType()) {
            "text" -> append(node.getText().orEmpty())
            "softbreak", "linebreak" -> append("\n")
            "code" -> withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { append(node.getText().orEmpty()) }
            "strong" -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { appendInlines(node.getChildren().orEmpty()) }
            "emph" -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { appendInlines(node.getChildren().orEmpty()) }
            else -> appendInlines(node.getChildren().orEmpty())
        }
    }
}

/** A code block's text, as written, in a monospaced font on its own background. */
@Composable
fun CodeBlockNode(node: AstNode) {
    Text(
        node.getText().orEmpty(),
        Modifier.padding(vertical = 4.dp).fillMaxWidth().background(MaterialTheme.colorScheme.surfaceContainerHighest).padding(8.dp),
        fontFamily = FontFamily.Monospace,
    )
}

/** Clips what follows (its background first) to the chat's shape. */
fun Modifier.appBackground(chatShape: Shape): Modifier = clip(chatShape)
