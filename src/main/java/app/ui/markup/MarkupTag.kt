package app.ui.markup

/** The kinds of runs that a rendered markdown text marks with a string annotation under [tag]; [clickable] ones take taps. */
enum class MarkupTag(val clickable: Boolean) {
    URL(true),
    UserMention(true),
    ChannelMention(true),
    CustomEmote(true);

    val tag get() = "markup:$name"
}
