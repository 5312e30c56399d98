package A0

import channellist.CategoryEntry

/**
 * Kind 13: the entries of a server's channel list that show: every category's header, and the channels of those that
 * [second] (the fold of each category, by its id) does not hold folded; the channels in no category come first.
 */
class J1_2(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val folded = second as Map<*, *>
        var hidden = false
        return (first as List<*>?).orEmpty().filter { entry ->
            if (entry is CategoryEntry) {
                hidden = folded[entry.category.id] == false
                true
            } else {
                !hidden
            }
        }
    }
}
