/*
 * Rebuilds the view model's sections from all users of a server, split by two predicates into a
 * live group and an offline group. Each group is added only when non-empty, headed by a
 * CategoryItem with its count and followed by one UserItem per user. The sections are cleared only
 * after the fetch returns.
 */
package app.ui.actions

import chat.stoat.R
import app.chat2.ChannelRepository
import app.ui2.PredicateFactory

class SectionsLoader(
    private val serverId: String,
    private val viewModel: MemberListViewModel,
) {
    suspend fun execute() {
        val context = viewModel.context
        val sections = viewModel.sections
        val users = ChannelRepository.fetchUsers(serverId)
        val onlinePredicate = PredicateFactory(5)
        val offlinePredicate = PredicateFactory(6)
        sections.clear()
        // Each predicate runs twice per user, once to count and once to filter, so a user matching
        // both predicates appears in both groups.
        val onlineCount = users.count { onlinePredicate(it) }
        if (onlineCount > 0) {
            val liveLabel = context.getString(R.string.topbar_channel_filter_live)
            sections.add(CategoryItem(liveLabel, onlineCount))
            users.filter { onlinePredicate(it) }.forEach { sections.add(UserItem(it)) }
        }
        val offlineCount = users.count { offlinePredicate(it) }
        if (offlineCount > 0) {
            val offlineLabel = context.getString(R.string.topbar_channel_filter_offline)
            sections.add(CategoryItem(offlineLabel, offlineCount))
            users.filter { offlinePredicate(it) }.forEach { sections.add(UserItem(it)) }
        }
    }
}
