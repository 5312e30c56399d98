package app.chat

/** Continuation body for [saveDraft]. */
internal suspend fun ChatViewModel.saveDraft(draftText: String) {
    val c = currentChannel()
    // With no current channel the key becomes "draftContent/null", which such drafts share.
    storage.putString("draftContent/${c?.id}", draftText)
}
