package app.data

import androidx.compose.runtime.mutableStateOf
import app.storage.KeyValueStorage
import app.ui.theme.ThemeMode

/** The look that the user chose: the theme, read from the settings at start and shown at once when it changes. */
object FontSelector {
    const val THEME_KEY = "theme"
    val themeState = mutableStateOf(ThemeMode.Default)
    lateinit var storage: KeyValueStorage

    fun load(storage: KeyValueStorage) {
        this.storage = storage
        themeState.value = storage.get(THEME_KEY)?.let(ThemeMode::valueOf) ?: ThemeMode.Default
    }
}
