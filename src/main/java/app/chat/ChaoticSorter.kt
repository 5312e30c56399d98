package app.chat

/** Orders a timeline newest first by message id; ids grow with time. Entries without a message go last. */
object ChaoticSorter : Comparator<ChatEntry> {
    private fun ChatEntry.id(): String? = when (this) {
        is RegularMessage -> message.id
        is SystemMessage -> message.id
        is ProspectiveMessage -> message.id
        is FailedMessage -> message.id
        else -> null
    }

    override fun compare(a: ChatEntry, b: ChatEntry): Int = compareValues(b.id(), a.id())
}
