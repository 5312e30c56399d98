/*
 * Fetches one page of up to 50 messages for a chat view model, caches the users, messages and
 * members it returns in SelfUserSource, and merges the new messages into the model's entries. The
 * cursor passed in decides the merge: before appends older messages, after prepends newer ones,
 * around replaces the list with a sorted page, and no cursor replaces it outright. Paging flags,
 * the newest message id and messagesLoaded are updated on the model as side effects. load returns
 * nothing to its caller and logs failures instead of throwing them.
 */
package app.chat

import app.brand.SelfUserSource
import app.chat2.ChannelRepository
import app.data.ChatMessage
import app.users.UserLoader
import io.sentry.android.core.P_2
import kotlin.coroutines.cancellation.CancellationException

internal class ChannelMessagesLoader(
    private val query: String?,
    private val before: String?,
    private val after: String?,
    private val around: String?,
    private val skipDuplicates: Boolean,
    private val viewModelRef: ChatViewModel,
    private val refreshing: Boolean
) {

    suspend fun load() {
        try {

            // The page size of 50 here must match the short-page test below, or a full page would
            // be taken for the last one.
            val responseBody = ChannelRepository.fetchMessages(
                query,
                50,
                true,
                before,
                after,
                around
            )

            val fetchedMessages = mutableListOf<ChatMessage>()

            // A short page means there is nothing more to load in that direction
            if (around == null && (responseBody.messages.isNullOrEmpty() || responseBody.messages.size < 50)) {
                // With an after cursor, a short page ends the newer direction. With a before
                // cursor or no cursor, it ends the older one.
                if (after != null) {
                    viewModelRef.setReachedNewest(true)
                    viewModelRef.setLoadingNewer(false)
                } else {
                    viewModelRef.reachedOldest.value = true
                }
            }

            responseBody.users?.forEach {
                // The first copy wins: an id that is already cached is not overwritten by the
                // fetched version.
                if (!SelfUserSource.users.containsKey(it.id)) {
                    SelfUserSource.users[it.id!!] = it
                }
            }

            responseBody.messages?.forEach {
                // A message without user_id is dropped entirely, so it never reaches the entries.
                val userId = it.user_id ?: return@forEach
                UserLoader.load(userId)

                if (!SelfUserSource.messages.containsKey(it.id)) {
                    SelfUserSource.messages[it.id!!] = it
                }

                fetchedMessages.add(it)
            }

            responseBody.members?.forEach { m ->
                val cmem = m

                // The lookup uses both user and channel, but the entry is stored under the user id
                // alone. An existing entry is kept.
                if (!SelfUserSource.members.contains(
                        cmem.id!!.userId,
                        cmem.id!!.channelId
                    )
                ) {
                    SelfUserSource.members.put(
                        cmem.id!!.userId,
                        m
                    )
                }
            }
            // On refresh, report the first fetched message for the current channel
            if (refreshing) {
                // An empty page on refresh skips the ack but still updates entries and messagesLoaded.
                val firstId = fetchedMessages.firstOrNull()?.id
                val currentChannel = viewModelRef.currentChannel()
                val slug = currentChannel?.slug
                if (firstId != null && currentChannel != null && slug != null) {
                    ChannelRepository.ackMessage(slug, firstId)
                }
            }

            val filteredMessages = fetchedMessages.filter { msg ->
                if (skipDuplicates) {
                    // With skipDuplicates, a fetched message is dropped if any message entry
                    // already has its id. DateDivider and other entry types never match.
                    viewModelRef.entries.none {
                        when (it) {
                            is RegularMessage -> it.message.id == msg.id
                            is ProspectiveMessage -> it.message.id == msg.id
                            is SystemMessage -> it.message.id == msg.id
                            is FailedMessage -> it.message.id == msg.id
                            else -> false
                        }
                    }
                } else {
                    true
                }
            }

            val regulars = filteredMessages.map { msg ->
                if (msg.system_message_data != null) SystemMessage(msg) else RegularMessage(msg)
            }

            // Nothing new to add, so the entries are left untouched, but the first load still
            // counts as finished.
            if (skipDuplicates && regulars.isEmpty()) {
                if (!viewModelRef.messagesLoaded.value) viewModelRef.messagesLoaded.value = true
                return
            }

            val newList: List<ChatEntry> = when {
                // Entries run newest first, so older messages go at the end. For example, entries
                // [m3, m2] with a before page [m1] become [m3, m2, m1].
                before != null -> viewModelRef.entries + regulars // Append older
                after != null -> regulars + viewModelRef.entries // Prepend newer
                around != null -> regulars.sortedWith(ChaoticSorter)
                else -> regulars
            }

            viewModelRef.updateEntries(newList)

            // The first regular or system entry is taken as the newest. Prospective messages,
            // failed messages and dividers are skipped.
            if (viewModelRef.isAtNewest()) {
                 // Id of the first regular or system message in the list
                 val newest = newList.firstNotNullOfOrNull { 
                     when(it) {
                         is RegularMessage -> it.message
                         is SystemMessage -> it.message
                         else -> null
                     }
                 }?.id
                 
                 viewModelRef.newestMessageId.value = newest
            }
            
            if (!viewModelRef.messagesLoaded.value) viewModelRef.messagesLoaded.value = true

        } catch (e: Exception) {
            // Cancellation is passed on; any other failure, including a null id hitting !!, is
            // logged and dropped, leaving loading flags as they were.
            if (e is CancellationException) throw e
            P_2.c("ChannelScreenViewModel", "Failed to fetch messages", e)
        }
    }
}
