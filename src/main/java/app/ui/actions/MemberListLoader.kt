/*
 * Builds the member list for one channel of a server and writes it into the view model's sections.
 * It fetches the server's members and drops any that are missing from the user cache or lack
 * ViewChannel in the channel. The rest are grouped by label: offline users under the offline
 * label, online ones under a label taken from MemberLookup.nicknameOf. The sections are then
 * replaced with rank groups, in the order of the filtered and sorted ranks, followed by the online
 * group and then the offline group, each under a CategoryItem holding its count.
 */
package app.ui.actions

import chat.stoat.R
import app.brand.ChannelRepository
import app.brand.hasPermission
import app.data.FetchResult
import app.permissions.ChannelPermission
import app.permission.MemberLookup
import app.ratelimit.AppState
import app.ui2.PredicateFactory
import io.sentry.android.core.SentryLogcatAdapter

class MemberListLoader(
    private val serverId: String,
    private val channelId: String,
    private val viewModel: MemberListViewModel,
) {
    suspend fun execute() {
        val context = viewModel.context
        val sections = viewModel.sections
        val fullFetch = serverId !in ChannelIds
        val members = ChannelRepository.fetchMembers(serverId, fullFetch).members
        // If the channel is not cached, this returns after the fetch but before sections are
        // cleared, so the previous list stays on screen.
        val channel = AppState.channels[channelId] ?: return
        val byRank = linkedMapOf<String, List<FetchResult>>()
        val offlineLabel = context.getString(R.string.topbar_channel_filter_offline)
        val onlineLabel = context.getString(R.string.topbar_channel_filter_live)
        members.forEach { fetchResult ->
            val user = AppState.users[fetchResult.member!!.userId]
            if (user == null) {
                SentryLogcatAdapter.w(
                    "MemberListSheet",
                    "User ${fetchResult.member!!.userId} found in member list of server $serverId but not in user cache"
                )
                return@forEach
            }
            // Members who cannot view the channel are left out, online or offline.
            if (!hasPermission(MemberLookup.permissionsFor(
                    channel,
                    user,
                    fetchResult
                ), ChannelPermission.ViewChannel)) return@forEach
            // A null online value is not treated as offline, so such a user is grouped as online.
            if (user.online == false) {
                byRank[offlineLabel] = byRank[offlineLabel].orEmpty() + fetchResult
                return@forEach
            }
            val rank = MemberLookup.nicknameOf(
                4,
                serverId,
                fetchResult.member!!.userId
            )
            // A rank with a name uses that name, a rank without a name uses the "all" string, and
            // no rank at all uses the online label.
            val rankLabel = rank?.name ?: if (rank != null) {
                context.getString(R.string.topbar_channel_filter_all)
            } else {
                onlineLabel
            }
            byRank[rankLabel] = byRank[rankLabel].orEmpty() + fetchResult
        }
        // Clearing only after grouping means a failed fetch leaves the old sections in place.
        sections.clear()
        val ranks = AppState.ranks[serverId]?.byMember?.values
            ?.filter(PredicateFactory(7))
            ?.sortedWith(SortComparator(7))
            ?: emptyList()
        for (rank in ranks) {
            // Only labels that match a listed rank's name are emitted here, and ranks with no
            // members in the channel get no header.
            val rankMembers = byRank[rank.name] ?: continue
            sections.add(CategoryItem(rank.name ?: "", rankMembers.size))
            for (member in rankMembers) sections.add(MemberItem(member))
        }
        // The online and offline groups always come after every rank group, and an empty group
        // gets no header.
        val online = byRank[onlineLabel]
        if (!online.isNullOrEmpty()) {
            sections.add(CategoryItem(onlineLabel, online.size))
            for (member in online) sections.add(MemberItem(member))
        }
        val offline = byRank[offlineLabel]
        if (!offline.isNullOrEmpty()) {
            sections.add(CategoryItem(offlineLabel, offline.size))
            for (member in offline) sections.add(MemberItem(member))
        }
    }
}
