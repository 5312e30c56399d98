package app.data

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import app.settings.SettingsViewModel
import app.storage.KeyValueStorage
import app.ui.theme.ThemeMode

/** The look that the user chose: the theme, read from the settings at start and shown at once when it changes. */
object FontSelector {
    const val THEME_KEY = "theme"
    val themeState = mutableStateOf(ThemeMode.Default)
    lateinit var storage: KeyValueStorage

    /** The accent colour that the theme takes as its primary colour; none until the appearance settings choose one. */
    var savedSkin by mutableStateOf<Color?>(null)

    fun load(storage: KeyValueStorage) {
        this.storage = storage
        themeState.value = storage.get(THEME_KEY)?.let(ThemeMode::valueOf) ?: ThemeMode.Default
    }

    /** The chosen theme. */
    fun quotePlacement(): ThemeMode = themeState.value

    /** The special embeds' switches: the chat settings' "Special embeds" governs both players (on until turned off). */
    fun embedSettings(): AndroidSpecificSettingsSpecialEmbedSettings =
        (storage.read(SettingsViewModel.EMBEDS) ?: true).let { AndroidSpecificSettingsSpecialEmbedSettings(it, it) }

    /** Whether the system is dark, for the themes that follow it. */
    @Composable
    fun systemUiLevel(): Boolean = isSystemInDarkTheme()
}
