/*
 * Turns a markdown syntax tree into Compose UI by reading each node's type string in renderNode
 * and recursing through renderChildren for container nodes. Code blocks and text go to dedicated
 * composables. Headings and paragraphs first override LocalTextStyle with a scaled font size.
 * fontScaleLocal is shared state, read wherever a size is computed, so providing a different
 * FontScale higher in the tree resizes all headings and paragraphs below it.
 */
package markdown

import F1.w_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.stoat.ndk.AstNode
import components.CodeBlockNode
import components.TextNode
import components.appBackground
import theme.colorBrush

// Scale factor applied to the font sizes of rendered markdown text.
val fontScaleLocal: ProvidableCompositionLocal<FontScale> = compositionLocalOf { FontScale() }

/**
 * Renders each child in order through renderNode, which recurses back here for containers; a null
 * child list renders nothing.
 */
@Composable
fun renderChildren(node: AstNode) {
    node.getChildren()?.forEach {
        renderNode(it)
    }
}

// Renders a markdown AST node according to its type; unknown types render their children.
@Composable
fun renderNode(node: AstNode) {
    // Dispatch is by exact string match, and any unlisted type, like "document", just renders its
    // children, so unknown nodes still show their content.
    when (node.getStringType()) {
        "code_block" -> {
            CodeBlockNode(node)
        }
        "text" -> {
            TextNode(node)
        }
        "heading" -> {
            val provider = LocalTextStyle
            val base = provider.current

            val level = node.getLevel()
            // Level picks a base size that is then multiplied by the scale factor; for example,
            // level 2 with factor 1.5 gives 36sp, and any level outside 1 to 5 gets 12sp.
            val fontSize = when (level) {
                1 -> 32.sp * fontScaleLocal.current.factor
                2 -> 24.sp * fontScaleLocal.current.factor
                3 -> 20.sp * fontScaleLocal.current.factor
                4 -> 16.sp * fontScaleLocal.current.factor
                5 -> 14.sp * fontScaleLocal.current.factor
                else -> 12.sp * fontScaleLocal.current.factor
            }

            // Copying the inherited style keeps its colour, family and other attributes while
            // replacing only size and weight.
            val sized = base.copy(
                fontSize = fontSize,
                fontWeight = w_2.Q
            )

            CompositionLocalProvider(provider provides sized) {
                if (node.getStartLine() == 1) {
                    TextNode(node)
                } else {
                    Box(modifier = Modifier.padding(top = 8.dp)) {
                        TextNode(node)
                    }
                }
            }
        }
        "document" -> {
            renderChildren(node)
        }
        "block_quote" -> {
            // IntrinsicSize.Min height lets the 4dp side bar's fillMaxHeight stretch to the height
            // of the quoted content instead of filling all available space.
            Row(
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 4.dp)
                    .appBackground(chatShape = MaterialTheme.shapes.medium)
                    .background(MaterialTheme.colorScheme.surfaceContainer, shape = RectangleShape)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(modifier = Modifier.width(4.dp).fillMaxHeight().background(colorBrush(MaterialTheme.colorScheme.surfaceVariant)))
                Column(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    renderChildren(node)
                }
            }
        }
        "paragraph" -> {
            val provider = LocalTextStyle
            val base = provider.current
            // Unlike headings, paragraphs scale the inherited size, so 14sp with factor 1.2
            // becomes 16.8sp.
            val sized = base.copy(
                fontSize = provider.current.fontSize * fontScaleLocal.current.factor
            )

            CompositionLocalProvider(provider provides sized) {
                TextNode(node, modifier = if (node.getStartLine() == 1) Modifier else Modifier.padding(top = 8.dp))
            }
        }
        else -> {
            renderChildren(node)
        }
    }
}
