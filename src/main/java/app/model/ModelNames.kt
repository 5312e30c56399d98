package app.model

/** A channel and a message, as the code names them here. */
typealias Channel = app.data.Channel
typealias Message = app.data.ChatMessage
