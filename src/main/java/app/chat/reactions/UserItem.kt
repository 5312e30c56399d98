package app.chat.reactions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** The sheets' items of a channel: a reaction's label in the reactions sheet. */
object UserItem {
    /** An emoji and how many reacted with it (ReactionBadgeContent). */
    @JvmStatic
    fun ReactionItems(items: List<*>, emoji: String, composer: Composer, changed: Int) = ReactionBadgeContent(emoji, items).invoke(composer, changed)
}
