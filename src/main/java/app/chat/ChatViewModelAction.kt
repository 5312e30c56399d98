package app.chat

/** ViewModelAction, as the channel's input names it. */
typealias ChatViewModelAction = ViewModelAction
