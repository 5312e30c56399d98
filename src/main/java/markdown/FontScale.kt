package markdown

/** How much larger than the style it inherits rendered markdown text is drawn. */
class FontScale(val factor: Float = 1f)
