package app.chat.ui

/** One digit of a reaction's count: the digit, the whole count (whose change sets the slide's direction) and its place. */
data class TargetState(val digit: Char, val count: Int, val index: Int)
