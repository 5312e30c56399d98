package language

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import java.util.Locale

/** The language chosen for the app; null follows the system's. */
class LanguageViewModel : ViewModel() {
    val selectedLocale = mutableStateOf<Locale?>(null)
}
