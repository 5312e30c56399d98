/*
 * Applies incoming chat and channel events to the view model for the channel on screen, keeping
 * its message list and typing-user set current. Nearly every branch first compares the event's
 * channel id with channelInfo()'s id and returns on a mismatch; reset does not. Changes to
 * messages are made by building a new list and passing it to updateMessages rather than editing
 * entries in place. A new message is deduplicated, its author cached and membership fetched, then
 * prepended when the newest page is loaded, and finally marked read. Edit, delete and remove
 * events swap the matching entry for its copy in AppState.messageCache.
 */
package app.chat

import app.brand.ChannelRepository
import app.brand.SelfUserSource
import app.data.ChatMessage
import app.event.ChannelDeleteFrame
import app.event.ChannelJoinedEvent
import app.event.ChannelStartTypingFrame
import app.event.ChannelStopTypingFrame
import app.event.MessageDeletedEvent
import app.event.MessageReceivedEvent
import app.event.MessageRemovedEvent
import app.event.MessageUpdatedEvent
import app.id.ChannelId
import app.ratelimit.AppState
import app.ratelimit.ApiClient
import app.readstate.ReadStateRepository
import app.repository.ChannelRepositories
import app.navigation.ErrorEvent
import app.session.ResetEvent
import io.sentry.android.core.P_2
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own; every read and write goes through the given view model and the shared
 * AppState objects.
 */
class ChannelEventHandler(private val viewModel: ChatViewModel) {

    /**
     * Suspends because branches await fetches and the loader; an event of any type not listed
     * falls through the when with no effect.
     */
    suspend fun handle(event: Any) {
        when (event) {
            is ChatMessage -> {
                // Skip if message channel id doesn't match current channel id
                val channelInfo = viewModel.channelInfo()
                // With no channel info loaded the comparison is against null, so any event
                // carrying a channel id is dropped.
                if (event.channelId != channelInfo?.id) return

                // Skip if any message id matches event message id
                for (msg in viewModel.messages) {
                    // && binds tighter than ||, so this is (regular with same id) or (system with
                    // same id); pending ProspectiveMessage entries are not checked, so a pending
                    // copy does not stop the event.
                    if (msg is RegularMessage && msg.message.id == event.id ||
                        msg is SystemMessage && msg.message.id == event.id
                    ) return
                }

                // Fetch the author if not cached
                val userId = event.userId
                // Only a cache miss triggers a load, so messages from an already cached author
                // skip it; a null userId skips both this and the membership fetch.
                if (userId != null && AppState.userCache.get(userId) == null) {
                    val user = SelfUserSource.load(userId)
                    AppState.userCache.put(userId, user)
                }

                // Fetch the author's membership
                val brandId = viewModel.channelInfo()?.brandId
                if (brandId != null && userId != null) {
                    // A failed member fetch is logged and swallowed, so the message is still
                    // inserted and marked read.
                    try {
                        ChannelRepository.fetchMember(brandId, userId)
                    } catch (ex: Exception) {
                        P_2.c("ChannelScreenViewModel", "Failed to fetch member", ex)
                    }
                }

                // Prepend the new message, dropping its pending copy
                if (viewModel.reachedNewest.value) {
                    // A non-null systemType selects the system form; otherwise the message becomes
                    // a regular entry.
                    val newMessage = if (event.systemType != null) {
                        SystemMessage(event)
                    } else {
                        RegularMessage(event)
                    }

                    // The sent copy is matched by nonce. For example, with [pending(id=n1), A] and
                    // an event carrying nonce n1, the list becomes [new, A]. A page loaded during the
                    // fetches above may hold the message already; that copy goes too.
                    val filtered = viewModel.messages.filter { msg ->
                        !(msg is ProspectiveMessage && msg.message.id == event.nonce) &&
                            !(msg is RegularMessage && msg.message.id == event.id || msg is SystemMessage && msg.message.id == event.id)
                    }

                    // The new entry goes to index 0, keeping the list ordered newest first.
                    updateMessages(viewModel, listOf(newMessage) + filtered)
                }

                // Mark as read
                val messageId = event.id ?: return
                // A message without an id, or channel info that has since gone, ends the branch
                // without marking anything read.
                val channelId = viewModel.channelInfo()?.id ?: return
                ReadStateRepository.markRead(channelId, messageId)
            }

            is ChannelJoinedEvent -> {
                if (event.channelId != viewModel.channelInfo()?.id) return
                // Only regular entries whose id equals event.messageId are dropped; system and
                // pending entries remain.
                updateMessages(viewModel, viewModel.messages.filter { msg ->
                    !(msg is RegularMessage && msg.message.id == event.messageId)
                })
            }

            is MessageReceivedEvent -> {
                if (event.channelId != viewModel.channelInfo()?.id) return
                // The payload is decoded before the presence check, so a malformed payload throws
                // from here even for messages not in the list.
                val message = ApiClient.json.decodeFromString(ChatMessage.serializer(), event.payload)
                // Ids not already in the list are ignored, so this branch never inserts messages.
                if (viewModel.messages.none { it is RegularMessage && it.message.id == event.messageId }) return
                message.userId?.let { SelfUserSource.fetch(it) }
                updateMessages(viewModel, viewModel.messages.map { msg ->
                    if (msg is RegularMessage && msg.message.id == event.messageId) {
                        // The matching entry is replaced by a new RegularMessage built from
                        // merging the stored message with the decoded one.
                        RegularMessage(msg.message.merge(message))
                    } else msg
                })
            }

            is MessageDeletedEvent -> {
                if (event.channelId != viewModel.channelInfo()?.id) return
                if (viewModel.messages.none { it is RegularMessage && it.message.id == event.messageId }) return
                // When the cache has no copy for the id, the existing entry is kept unchanged.
                updateMessages(viewModel, viewModel.messages.map { msg ->
                    if (msg is RegularMessage && msg.message.id == event.messageId) {
                        AppState.messageCache.get(event.messageId)?.let { RegularMessage(it) } ?: msg
                    } else msg
                })
            }

            is MessageUpdatedEvent -> {
                if (event.channelId != viewModel.channelInfo()?.id) return
                if (viewModel.messages.none { it is RegularMessage && it.message.id == event.messageId }) return
                updateMessages(viewModel, viewModel.messages.map { msg ->
                    if (msg is RegularMessage && msg.message.id == event.messageId) {
                        AppState.messageCache.get(event.messageId)?.let { RegularMessage(it) } ?: msg
                    } else msg
                })
            }

            is MessageRemovedEvent -> {
                if (event.channelId != viewModel.channelInfo()?.id) return
                if (viewModel.messages.none { it is RegularMessage && it.message.id == event.messageId }) return
                updateMessages(viewModel, viewModel.messages.map { msg ->
                    if (msg is RegularMessage && msg.message.id == event.messageId) {
                        AppState.messageCache.get(event.messageId)?.let { RegularMessage(it) } ?: msg
                    } else msg
                })
            }

            is ChannelStartTypingFrame -> {
                if (event.id != viewModel.channelInfo()?.id) return
                // Users already in the set and the signed-in user are skipped, so each other user
                // appears at most once.
                if (viewModel.typingUsers.contains(event.user)) return
                if (event.user == AppState.selfId) return
                SelfUserSource.fetch(event.user)
                viewModel.typingUsers.add(event.user)
            }

            is ChannelStopTypingFrame -> {
                if (event.id != viewModel.channelInfo()?.id) return
                // Stop frames for users not in the set are ignored.
                if (!viewModel.typingUsers.contains(event.user)) return
                viewModel.typingUsers.remove(event.user)
            }

            is ChannelDeleteFrame -> {
                if (event.id != viewModel.channelInfo()?.id) return
                val repo = ChannelRepositories.repository
                val brandId = viewModel.channelInfo()?.brandId ?: return
                // The published ErrorEvent carries the brand id wrapped as a ChannelId.
                repo.publishError(ErrorEvent(channelId = ChannelId(brandId)))
            }

            is ResetEvent -> {
                // Unlike the other branches this one runs without any channel check, clearing list
                // and typing state before the loader refills messages on AppState.dispatcher.
                reset(viewModel)
                viewModel.typingUsers.clear()
                withContext(AppState.dispatcher) { ChannelMessagesLoader(viewModel.channelId.value, null, null, null, false, viewModel, true).load() }
            }
        }
    }
}
