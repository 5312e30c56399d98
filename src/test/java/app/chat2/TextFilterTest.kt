package app.chat2

import org.junit.Assert.assertEquals
import org.junit.Test

/** Which texts the timeline shows large: emojis alone, custom ones included. */
class TextFilterTest {
    @Test
    fun onlyATextOfEmojisCounts() {
        val texts = listOf("😀 👍🏽", ":01HZ00000000000000000000AB: 🎉", "", " ", "hi 😀", "😀 #1", "é")
        assertEquals(listOf(true, true, false, false, false, false, false), texts.map(::containsOnlyForbiddenChars))
    }
}
