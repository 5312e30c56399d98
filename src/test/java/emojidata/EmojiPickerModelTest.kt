/*
 * Runs the picker model against the shared AppState maps, which the test fills with servers and
 * their emojis before it builds the model.
 */
package emojidata

import app.data.Emoji
import app.data.EmojiParent
import app.data.RankEntry
import app.ratelimit.AppState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The emoji picker's search over the servers' emojis and the unicode data. */
class EmojiPickerModelTest {
    /**
     * JUnit makes a new instance for each test method, so this clears the shared AppState before
     * every test.
     */
    init {
        AppState.clear()
    }

    @Test
    fun aSearchListsAServersEmojisByNameBeforeTheUnicodeOnesByKeyword() {
        val home = RankEntry("home", name = "Home")
        val wave = Emoji("wave", EmojiParent("Server", "home"), name = "Wave")
        AppState.servers["home"] = home
        // A server with no emojis, which servers() leaves out.
        AppState.servers["empty"] = RankEntry("empty", name = "No emojis")
        AppState.emojis["wave"] = wave
        AppState.emojis["cat"] = Emoji("cat", EmojiParent("Server", "home"), name = "cat")
        // Another server's emoji, which the search does not find.
        val pets = RankEntry("pets", name = "Pets")
        AppState.servers["pets"] = pets
        AppState.emojis["dog"] = Emoji("dog", EmojiParent("Server", "pets"), name = "dog")
        val model = EmojiPickerModel()
        assertEquals(setOf(home, pets), model.servers().toSet())
        assertEquals(
            listOf(
                PickerHeader(ServerCategory(home)), PickerServerEmote(wave),
                PickerHeader(UnicodeCategory(EmojiCategory.PeopleBody)),
                PickerEmoji("👋", (0x1F3FBL..0x1F3FFL).map { listOf(0x1F44BL, it) }, true),
                PickerHeader(UnicodeCategory(EmojiCategory.Flags)), PickerEmoji("🏴", emptyList(), false),
            ),
            model.search("wav"),
        )
        // A query of only whitespace finds nothing.
        assertEquals(emptyList<PickerItem>(), model.search(" "))
    }
}
