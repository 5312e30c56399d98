package settings

import androidx.compose.runtime.Composer

/** An option of the settings, under its title. */
class SettingsOption(val title: String)

/** A page of the settings: what it shows is its own. */
abstract class SettingsPage {
    abstract fun content(composer: Composer, changed: Int)
}

/** The settings' views as the compiled code calls them. */
object SettingsViews {
    /** Shows a page of the settings. */
    @JvmStatic
    fun page(page: SettingsPage, composer: Composer, changed: Int) = page.content(composer, changed)
}
