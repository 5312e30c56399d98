package app.ui

/** A custom emoji in a message's text: its id between colons. */
object BlankTextRegex {
    val regex = Regex(":[0-9A-HJKMNP-TV-Z]{26}:")
}
