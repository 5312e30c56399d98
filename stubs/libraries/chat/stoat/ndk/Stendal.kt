// Stands in for the app's native markdown library (on a device, a C parser reached through JNI), which cannot be had
// here: Stendal.instance.render parses a message's text into the tree of AstNodes that the renderer reads. Blocks: ATX
// headings (# to ######, less a closing run of #), block quotes (>), fenced code blocks (``` or ~~~) and paragraphs;
// inlines: **strong**, *emph* or _emph_, `code`, links (a bare https:// address, <https://...>, [label](https://...))
// whose url the node holds, mentions of a user (<@ID>) and of a channel (<#ID>) and a server's own emoji (:ID:, an id
// of 26 upper-case letters and digits) whose text is the id, and a line break inside a paragraph as a soft break. Lines
// are numbered from 1.
package chat.stoat.ndk

/** A node of the markdown tree: its type ("document", "paragraph", "text", ...) and what that type carries. */
class AstNode(
    private val stringType: String,
    private val children: List<AstNode>? = null,
    private val text: String? = null,
    private val level: Int? = null,
    private val startLine: Int? = null,
    private val url: String? = null,
) {
    fun getStringType(): String = stringType

    fun getChildren(): List<AstNode>? = children

    fun getText(): String? = text

    fun getLevel(): Int? = level

    fun getStartLine(): Int? = startLine

    fun getUrl(): String? = url
}

class Stendal private constructor() {
    fun render(text: String): AstNode = AstNode("document", blocks(text.lines(), 1))

    private fun blocks(lines: List<String>, firstLine: Int): List<AstNode> {
        val nodes = ArrayList<AstNode>()
        var i = 0
        while (i < lines.size) {
            val line = lines[i]
            val number = firstLine + i
            val heading = HEADING.matchEntire(line)
            val fence = FENCE.matchEntire(line)?.groupValues?.get(1)
            when {
                line.isBlank() -> i++
                heading != null -> {
                    nodes += AstNode("heading", inlines(heading.groupValues[2].trim()), level = heading.groupValues[1].length, startLine = number)
                    i++
                }
                fence != null -> {
                    // An unclosed fence runs to the end of the text.
                    val end = (i + 1 until lines.size).firstOrNull { lines[it].trim().startsWith(fence) } ?: lines.size
                    nodes += AstNode("code_block", text = lines.subList(i + 1, end).joinToString("\n"), startLine = number)
                    i = end + 1
                }
                isQuote(line) -> {
                    val end = (i until lines.size).firstOrNull { !isQuote(lines[it]) } ?: lines.size
                    val quoted = lines.subList(i, end).map { it.trimStart().removePrefix(">").removePrefix(" ") }
                    nodes += AstNode("block_quote", blocks(quoted, number), startLine = number)
                    i = end
                }
                else -> {
                    // A paragraph runs until a blank line or the start of another block.
                    val end = (i + 1 until lines.size).firstOrNull {
                        lines[it].isBlank() || HEADING.matches(lines[it]) || FENCE.matches(lines[it]) || isQuote(lines[it])
                    } ?: lines.size
                    nodes += AstNode("paragraph", inlines(lines.subList(i, end).joinToString("\n") { it.trim() }), startLine = number)
                    i = end
                }
            }
        }
        return nodes
    }

    private fun isQuote(line: String) = line.trimStart().startsWith(">")

    /**
     * Where the [delimiter] that opens at [start] closes: code's at the next run of its backticks; the others' past the
     * code spans and (emphasis's) the strong delimiters inside, with no space just inside either end; underscores
     * inside a word (snake_case) are letters of it.
     */
    private fun closing(text: String, start: Int, delimiter: String): Int? {
        val from = start + delimiter.length
        if (delimiter.startsWith("`")) return text.indexOf(delimiter, from).takeIf { it > from }
        if (text.getOrNull(from)?.isWhitespace() != false || delimiter.startsWith("_") && text.getOrNull(start - 1)?.isLetterOrDigit() == true) return null
        var j = from + 1
        while (j < text.length) {
            when {
                text[j] == '\\' -> j += 2
                text[j] == '`' -> j = text.indexOf('`', j + 1).let { if (it < 0) j + 1 else it + 1 }
                delimiter == "*" && text.startsWith("**", j) -> j += 2
                // Of three closing asterisks, the last two close the strong text, the first its emphasis (***both***).
                delimiter == "**" && text.startsWith("***", j) && !text[j - 1].isWhitespace() -> return j + 1
                text.startsWith(delimiter, j) && !text[j - 1].isWhitespace() &&
                    !(delimiter.startsWith("_") && text.getOrNull(j + delimiter.length)?.isLetterOrDigit() == true) -> return j
                else -> j++
            }
        }
        return null
    }

    private fun inlines(text: String): List<AstNode> {
        val nodes = ArrayList<AstNode>()
        val plain = StringBuilder()
        fun flush() {
            if (plain.isNotEmpty()) nodes += AstNode("text", text = plain.toString())
            plain.clear()
        }
        var i = 0
        while (i < text.length) {
            // Code opens with a run of backticks (```one line```), which the same run closes.
            val delimiter = if (text[i] == '`') text.substring(i).takeWhile { it == '`' } else DELIMITERS.firstOrNull { text.startsWith(it, i) }
            // A delimiter counts only when the same one closes it later, around something.
            val close = delimiter?.let { closing(text, i, it) }
            val inline = INLINE.matchAt(text, i)
            when {
                // A backslash before punctuation shows it as it is (\*not emphasis\*).
                text[i] == '\\' && text.getOrNull(i + 1)?.let { it in "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~" } == true -> {
                    plain.append(text[i + 1])
                    i += 2
                }
                text[i] == '\n' -> {
                    flush()
                    nodes += AstNode("softbreak")
                    i++
                }
                delimiter != null && close != null -> {
                    flush()
                    val inner = text.substring(i + delimiter.length, close)
                    nodes += when {
                        delimiter.startsWith("`") -> AstNode("code", text = inner)
                        delimiter == "**" || delimiter == "__" -> AstNode("strong", inlines(inner))
                        else -> AstNode("emph", inlines(inner))
                    }
                    i = close + delimiter.length
                }
                inline != null -> {
                    flush()
                    val (autolink, label, labelled, bare, user, channel, emote) = inline.destructured
                    val url = autolink + labelled + bare
                    nodes += when {
                        user.isNotEmpty() -> AstNode("user_mention", text = user)
                        channel.isNotEmpty() -> AstNode("channel_mention", text = channel)
                        emote.isNotEmpty() -> AstNode("custom_emote", text = emote)
                        else -> AstNode("link", if (label.isEmpty()) listOf(AstNode("text", text = url)) else inlines(label), url = url)
                    }
                    i = inline.range.last + 1
                }
                else -> plain.append(text[i++])
            }
        }
        flush()
        return nodes
    }

    companion object {
        val instance = Stendal()

        private val HEADING = Regex("^ {0,3}(#{1,6})(?:[ \\t]+(.*?))?(?:[ \\t]+#+)?[ \\t]*$")
        // A backtick fence's info string holds no backtick (```one line``` is inline code).
        private val FENCE = Regex("^ {0,3}(```(?!.*`)|~~~).*$")
        private val DELIMITERS = listOf("**", "__", "*", "_")
        private val INLINE = Regex(
            "<(https?://[^>\\s]+)>|\\[([^\\]]+)]\\((https?://[^)\\s]+)\\)|(https?://[^\\s<]*[^\\s<.,:;!?)'\"])|<@([0-9A-Z]+)>|<#([0-9A-Z]+)>|:([0-9A-Z]{26}):"
        )
    }
}
