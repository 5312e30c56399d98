package app.chat

/** The timeline's items by index (LazyListContent): kind 3 gives each its key, 4 its content type. */
class ChatListLambda(private val viewModel: ChatViewModel, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val entry = viewModel.messages[index]
        if (kind == 4) return entry::class.java.simpleName
        return when (entry) {
            is RegularMessage -> entry.message.id
            is ProspectiveMessage -> "pending " + entry.message.id
            is FailedMessage -> "failed " + entry.message.id
            is SystemMessage -> entry.message.id
            is DateDivider -> entry.instant.toString()
        } ?: index
    }
}
