package app.channel.ui

import app.data.ChannelInfo
import app.data.RankEntry

/**
 * Item keys for lazy lists (the entry's id, else its index), or a filter that keeps
 * strings not contained in [items].
 */
class KeyMapper(
    private val kind: Int,
    private val items: List<*>,
) : (Any) -> Any {
    /**
     * Kinds 0 and 1 use the entry's id as the key, falling back to the index when the id is null.
     * Any other kind returns a Boolean.
     */
    override fun invoke(value: Any): Any = when (kind) {
        0 -> (items[value as Int] as RankEntry).id ?: value
        1 -> (items[value as Int] as ChannelInfo).id ?: value
        else -> !items.contains(value as String)
    }
}
