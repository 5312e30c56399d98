package app.chat2

import app.ui.BlankTextRegex
import app.ui.UnicodeRanges

/**
 * Returns false for blank content. Returns true if the content fully matches
 * [BlankTextRegex], is blank once those matches are removed, or otherwise has no
 * ASCII letters, digits, '#' or '*' left and contains a code point listed in
 * [UnicodeRanges.forbidden].
 */
fun containsOnlyForbiddenChars(content: String): Boolean {
    // 1. Blank content is rejected first.
    if (content.isBlank()) return false

    // 2. Content made up only of regex matches is accepted.
    if (BlankTextRegex.regex.matches(content)) return true

    // Strip every regex match; if only whitespace remains, the content counts as forbidden-only.
    val trimmed = BlankTextRegex.regex.replace(content, "")
    if (trimmed.isBlank()) return true

    // 3. Remaining ASCII letters, digits, '#' or '*' reject the content.
    if (trimmed.contains(Regex("[0-9A-Za-z#*]"))) return false

    // 4. Scan each codepoint against forbidden ranges and sets.
    trimmed.codePoints().toArray().forEach { codePoint ->
        UnicodeRanges.forbidden.blocks.forEach { block ->
            block.entries.forEach { entry ->
                if (codePoint.toLong() in entry.exact) return true
                // A single code point in any block's exact set or ranges is enough to return true.
                if (entry.ranges.any { codePoint.toLong() in it }) return true
            }
        }
    }

    // Leftover text with no forbidden code point, or an empty forbidden table, gives false.
    return false
}
