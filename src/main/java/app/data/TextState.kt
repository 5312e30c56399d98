package app.data

/** A text shown for a file of the server's file store, with the file itself. */
data class TextState(val text: String, val resource: AutumnResource?)
