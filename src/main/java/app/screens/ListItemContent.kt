/*
 * Renders one list entry per call as a four-argument composable lambda. It casts its scope, index,
 * composer and flags arguments and merges change flags. Then it either skips or renders
 * items[position] as a ChannelItem through PendingItem.render. The click callback is a MessageItem
 * kept in the composer slot and rebuilt only when the item changed or the slot is still empty.
 */
package app.screens

import F0.h0_2
import F0.s_2
import app.ui.PendingItem
import kotlin.jvm.internal.Lambda

class ListItemContent(
    val items: List<*>,
    val isBookmarked: h0_2<*>,
    val postId: h0_2<*>
) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(
        scope: Any?,
        index: Any?,
        composer: Any?,
        flags: Any?
    ): Any {
        val itemScope = scope as j0.c_2
        val position = (index as Number).toInt()
        val composerImpl = composer as s_2
        val changedFlags = (flags as Number).toInt()
        // Compose change flags for the scope and index arguments
        var changed = if (changedFlags and 6 == 0) {
            (if (composerImpl.g(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        // The index gets its own flag field: 32 when the index changed, 16 when not.
        if (changedFlags and 0x30 == 0) {
            changed = changed or if (composerImpl.e(position)) 32 else 16
        }
        // The second argument is false only when the masked flags equal 146. For example, incoming
        // 128 with an unchanged scope (2) and an unchanged index (16) gives 146, and the body is
        // skipped through S.
        if (composerImpl.P(changed and 1, changed and 0x93 != 146)) {
            // Position must be in range for items, and the cast throws if the entry is not a
            // ChannelItem.
            val item = items[position] as ChannelItem
            composerImpl.Y(513653821)
            val itemChanged = composerImpl.i(item)
            var onClick = composerImpl.M()
            // F0.m_2.a marks a slot that holds no value yet, so the first composition always
            // builds a MessageItem.
            if (itemChanged || onClick == F0.m_2.a) {
                onClick = MessageItem(item, isBookmarked, postId)
                composerImpl.j0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            PendingItem.render(item, onClick as () -> Unit, composerImpl, 0)
            composerImpl.p(false)
        } else {
            composerImpl.S()
        }
        return Unit
    }
}
