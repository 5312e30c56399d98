package app.settings

import app.data.FontSelector
import app.ui.theme.ThemeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the chosen theme in the settings, so that the next start shows it. */
class ThemeSaveCoroutine(private val theme: ThemeState) {
    suspend fun run() = withContext(Dispatchers.IO) { FontSelector.storage.put(FontSelector.THEME_KEY, theme.name) }
}
