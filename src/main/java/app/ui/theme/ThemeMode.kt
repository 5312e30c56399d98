package app.ui.theme

/** The app's themes, as the appearance settings offer them. */
enum class ThemeMode { Default, Light, Amoled, None, M3Dynamic }

/** The theme, under the name that its view model gives it. */
typealias ThemeState = ThemeMode
