package app.ui.type

/** The typeface that the text styles are drawn in: the device's own variable one on a Pixel, else the default. */
enum class FontType { GoogleSansFlex, Default }
