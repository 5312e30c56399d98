package app.chat

/** The channel screen's view model, under the name that its actions and continuations give it. */
typealias ChannelViewModel = ChatViewModel
