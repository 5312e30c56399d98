package app.settings

import app.data.FontSelector
import app.ui.theme.ThemeState

/** Saves the chosen theme in the settings, so that the next start shows it; the storage writes to disk on its own. */
class ThemeSaveCoroutine(private val theme: ThemeState) {
    suspend fun run() = FontSelector.storage.put(FontSelector.THEME_KEY, theme.name)
}
