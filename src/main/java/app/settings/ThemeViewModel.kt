/*
 * Holds theme screen state. setTheme applies a theme at once by writing FontSelector's shared
 * themeState, then launches the save in viewModelScope, so the UI shows the new theme before the
 * save finishes.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.theme.ThemeState
import app.data.FontSelector
import kotlinx.coroutines.launch

class ThemeViewModel(private val context: Context) : ViewModel() {
    @JvmField val isDarkTheme = mutableStateOf(false)
    val themeState = mutableStateOf<ThemeState?>(null)
    val pendingTheme = mutableStateOf<ThemeState?>(null)
    val loadingState = mutableStateOf(false)

    fun setTheme(theme: ThemeState) {
        FontSelector.themeState.value = theme
        viewModelScope.launch { ThemeSaveCoroutine(theme).run() }
    }

    fun setLoading(loading: Boolean) { loadingState.value = loading }
}
