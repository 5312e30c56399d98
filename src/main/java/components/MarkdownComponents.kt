package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withAnnotation
import app.ratelimit.AppState
import app.ui.actions.ImageEditViewModel
import app.ui.image.EmojiImage
import app.ui.markup.LocalMarkupState
import app.ui.markup.MarkupTag
import chat.stoat.ndk.AstNode

/**
 * A block's inline content (text, strong, emphasis, code, breaks, links, mentions, a server's own emojis) as one text in
 * the current style; a link, a mention and an emoji carry their MarkupTag's annotation, and a tap on one (not a long
 * press) is handed to the first commit's ImageEditViewModel kind 1 with its offset, under the markup state of the text.
 * An emoji shows inline as its picture, by its id as the reactions load it, a line high.
 */
@Composable
fun TextNode(node: AstNode, modifier: Modifier = Modifier) {
    val text = buildAnnotatedString { appendInlines(node.getChildren().orEmpty()) }
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    val markup = LocalMarkupState.current
    val scope = rememberCoroutineScope()
    val colors = MaterialTheme.colorScheme
    val context = LocalContext.current
    val tap = remember(markup, text, colors, context) { ImageEditViewModel(markup, text, scope, colors, context) }
    val taps = Modifier.pointerInput(tap) {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            val up = waitForUpOrCancellation() ?: return@awaitEachGesture
            val offset = layout.value?.getOffsetForPosition(up.position)
            if (offset != null && up.uptimeMillis - down.uptimeMillis < viewConfiguration.longPressTimeoutMillis && tap(offset) == true) up.consume()
        }
    }
    val emotes = text.getStringAnnotations(MarkupTag.CustomEmote.tag, 0, text.length).map { it.item }.distinct().associateWith { id ->
        InlineTextContent(Placeholder(1.2.em, 1.2.em, PlaceholderVerticalAlign.TextCenter)) {
            EmojiImage("https://app.example/autumn/emojis/$id", AppState.emojis[id]?.name, Modifier.fillMaxSize())
        }
    }
    Text(text, modifier.then(taps), inlineContent = emotes, onTextLayout = { layout.value = it })
}

private fun AnnotatedString.Builder.appendInlines(nodes: List<AstNode>) {
    nodes.forEach { node ->
        when (node.getStringType()) {
            "text" -> append(node.getText().orEmpty())
            "softbreak", "linebreak" -> append("\n")
            "code" -> withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { append(node.getText().orEmpty()) }
            "strong" -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { appendInlines(node.getChildren().orEmpty()) }
            "emph" -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { appendInlines(node.getChildren().orEmpty()) }
            "link" -> withAnnotation(MarkupTag.URL.tag, node.getUrl().orEmpty()) {
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { appendInlines(node.getChildren().orEmpty()) }
            }
            "user_mention" -> mention(MarkupTag.UserMention, node, "@", AppState.users[node.getText()]?.username)
            "channel_mention" -> mention(MarkupTag.ChannelMention, node, "#", AppState.channels[node.getText()]?.name)
            // Its text, by name (by id while the name is not known), stands for the picture that shows in its place.
            "custom_emote" -> node.getText().orEmpty().let { id ->
                withAnnotation(MarkupTag.CustomEmote.tag, id) { appendInlineContent(id, ":${AppState.emojis[id]?.name ?: id}:") }
            }
            else -> appendInlines(node.getChildren().orEmpty())
        }
    }
}

/** A mention, by name (by id while the name is not known), in bold. */
private fun AnnotatedString.Builder.mention(tag: MarkupTag, node: AstNode, sign: String, name: String?) =
    withAnnotation(tag.tag, node.getText().orEmpty()) {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(sign + (name ?: node.getText())) }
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
