/*
 * Replaces the view model's entries with the given list, keeping only the first entry for each
 * key. Messages use their id as the key, date dividers use their instant, and any other entry uses
 * its string form.
 */
package app.chat

import androidx.collection.MutableScatterSet
import kotlinx.coroutines.CoroutineScope

internal class DedupeMessagesJob(private val state: ChatViewModel, private val entries: List<ChatEntry>) {
    suspend fun run(scope: CoroutineScope): Boolean {
        state.entries.clear()
        val target = state.entries
        val seen = MutableScatterSet<String?>(entries.size)
        val deduped = entries.filter { entry ->
            val key = when (entry) {
                is RegularMessage -> entry.message.id
                is ProspectiveMessage -> entry.message.id
                is DateDivider -> entry.instant.toString()
                else -> entry.toString()
            }
            // The set's add returns false for a key already seen. For two messages with id "a",
            // only the first is kept. Null ids collapse the same way.
            seen.add(key)
        }
        return target.addAll(deduped)
    }
}
