package app.placeholder

/** The width of a placeholder line, as a share of the row's: three lengths, so that a block of them looks like text. */
enum class PlaceholderVariant(val width: Float) { One(0.9f), Two(0.7f), Three(0.5f) }
