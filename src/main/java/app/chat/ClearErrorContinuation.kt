package app.chat

/** Continuation body for [clearError]. */
internal suspend fun ChannelViewModel.clearError() {
    // The error stays visible until awaitIdle returns, then is cleared.
    awaitIdle()
    errorState.value = null
}
