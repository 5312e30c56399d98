package chat

import app.data.Emoji
import app.data.Member

/** An entry of a list whose keys DispatchingFunction's kind 2 gives: each kind of entry keys itself its own way. */
sealed interface ChatItem

/** A member, keyed by the member's id. */
class MemberItem(@JvmField val member: Member) : ChatItem

/** An emoji, keyed by the emoji's id. */
class EmojiItem(@JvmField val emoji: Emoji) : ChatItem

/** A label, keyed by its text. */
class LabelItem(@JvmField val label: String) : ChatItem

/** An entry that carries its own key. */
class SourceItem(@JvmField val key: String) : ChatItem

/** A divider between entries; it has no key. */
class DividerItem : ChatItem
